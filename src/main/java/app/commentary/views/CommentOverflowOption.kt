/*
 * Pairs a menu action type with the callback that applies it to a chosen comment.
 */
package app.commentary.views

import com.flipboard.data.models.Commentary

/** An entry of a comment's overflow menu: what it does, and the action run on the comment. */
class CommentOverflowOption(private val type: CommentActionType, private val onClick: (Commentary) -> Unit) {
    fun type() = type

    fun onClick() = onClick
}
