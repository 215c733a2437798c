/*
 * Types shared by the commentary screens: an error state that is either idle or holds the failure,
 * and the comment a reply is aimed at.
 */
package com.flipboard.commentary

import com.flipboard.data.models.Commentary
import mentions.MentionSuggestion

/** Whether the last call to the server failed, and how. */
sealed class CommentaryErrorState {
    object Idle : CommentaryErrorState()

    class Error(val error: Throwable) : CommentaryErrorState()
}

/** The comment being answered: its text for the banner, its author to mention, and the reply target. */
class CommentarySelection(val text: String?, val mention: MentionSuggestion?, val target: ReplyTarget? = null, val comment: Commentary? = null)
