/*
 * Pairs a text with mention ranges. create finds each linked section's "@name" in a comment's text
 * and records where it stands.
 */
package mentions

import com.flipboard.data.models.Commentary
import kotlin.jvm.internal.DefaultConstructorMarker

/** A text with the mentions in it: whom each mention names and where it stands in the text. */
class MentionsString(val text: String = "", val mentions: List<MentionSelection> = emptyList()) {
    /** The constructor with its default: bit 0 of the mask leaves the text empty. */
    constructor(text: String?, mask: Int, marker: DefaultConstructorMarker?) : this(if ((mask and 1) != 0 || text == null) "" else text)

    companion object {
        /** The comment's text, with a mention for each "@name" of a section the comment links. */
        fun create(commentary: Commentary): MentionsString {
            // A null text or a null link list counts as empty, so create never fails on a comment
            // that has neither.
            val text = commentary.text.orEmpty()
            // A link whose "@name" is absent from the text is dropped, and only the first
            // occurrence is found, so two links with the same name get the same range.
            val mentions = commentary.sectionLinks.orEmpty().mapNotNull { link ->
                val start = text.indexOf("@" + link.name)
                // The end counts the "@". For example, in "Hi, @ana" the name "ana" gives start 4
                // and end 8. The link's remote id is not copied, so remoteId stays null.
                if (start < 0) null else MentionSelection(link.name, start, start + link.name.length + 1)
            }
            return MentionsString(text, mentions)
        }
    }
}

/** A mention inside a text: the name, from start to end (exclusive), and the user or section it links to when known. */
class MentionSelection(val name: String, val start: Int, val end: Int, val remoteId: String? = null)

/** Someone the user may mention: the name shown and the section or user it links to. */
class MentionSuggestion(val name: String, val remoteId: String)
