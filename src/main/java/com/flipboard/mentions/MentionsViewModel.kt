/*
 * Keeps the draft in two forms and keeps them in step: the text field's value, and a
 * MentionsString with the positions of its mentions. The query flow drives the suggestions: null
 * shows none, and any other value lists the candidates whose name starts with it, ignoring case.
 */
package com.flipboard.mentions

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import mentions.MentionSelection
import mentions.MentionSuggestion
import mentions.MentionsString

/** The draft of a comment with its mentions, and the people to suggest while an "@name" is typed. */
class MentionsViewModel : ViewModel() {
    private var candidates = emptyList<MentionSuggestion>()
    private val query = MutableStateFlow<String?>(null)

    val state = mutableStateOf(MentionsString(""))
    val textFieldValue = mutableStateOf(TextFieldValue(""))
    val mentions: Flow<List<MentionSuggestion>> =
        query.map { typed -> if (typed == null) emptyList() else candidates.filter { it.name.startsWith(typed, ignoreCase = true) } }

    fun load(mentionList: List<MentionSuggestion>, saved: MentionsString) {
        candidates = mentionList
        state.value = saved
        textFieldValue.value = TextFieldValue(saved.text, TextRange(saved.text.length))
    }

    /** Takes the text as typed: mentions whose "@name" is gone are dropped, and a trailing "@name" asks for suggestions. */
    fun onTextChanged(value: TextFieldValue) {
        textFieldValue.value = value
        // Only names already mentioned are located again. So typing "@Ann" by hand adds no
        // mention, and a mention whose "@Ann" was erased drops out.
        state.value = MentionsString(value.text, locate(value.text, state.value.mentions.map { it.name }))
        // "hi @jo" asks for "jo"; "hi @jo " ends in a space, so its last word is empty and the
        // query clears.
        val word = value.text.substringAfterLast(' ')
        query.value = if (word.startsWith("@")) word.substring(1) else null
    }

    /** Mentions the person: completes the "@name" being typed when [replace] is set, otherwise adds one. */
    fun select(mention: MentionSuggestion, replace: Boolean) {
        val text = textFieldValue.value.text
        val typed = query.value
        // With replace, "hi @jo" and the query "jo" lose three characters, which leaves "hi ".
        // Otherwise a space is added unless the text is empty or already ends in one.
        val base = if (replace && typed != null) text.dropLast(typed.length + 1) else if (text.isEmpty() || text.endsWith(" ")) text else "$text "
        set(base + "@" + mention.name + " ", state.value.mentions.map { it.name } + mention.name)
    }

    fun deselect(mention: MentionSuggestion) {
        set(textFieldValue.value.text.replace("@" + mention.name + " ", ""), state.value.mentions.map { it.name } - mention.name)
    }

    fun clear() = set("", emptyList())

    private fun set(text: String, names: List<String>) {
        // The cursor goes to the end and the query clears, so the suggestions close after every
        // change made here.
        textFieldValue.value = TextFieldValue(text, TextRange(text.length))
        state.value = MentionsString(text, locate(text, names))
        query.value = null
    }

    private fun locate(text: String, names: List<String>): List<MentionSelection> = names.distinct().mapNotNull { name ->
        val start = text.indexOf("@$name")
        // Only the first "@name" counts, and its end takes in the "@": "hi @Ann " gives start 3
        // and end 7. The remote id is null for a name that is not among the candidates.
        if (start < 0) null else MentionSelection(name, start, start + name.length + 1, candidates.firstOrNull { it.name == name }?.remoteId)
    }
}
