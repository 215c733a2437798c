/*
 * Both cases carry the commentId of the thread and the name of the author being answered; only a
 * Reply also names the reply.
 */
package com.flipboard.commentary

/** What a comment being written answers: a comment, or a reply inside a comment's thread. */
sealed class ReplyTarget {
    class Comment(val commentId: String, val authorName: String) : ReplyTarget()

    class Reply(val commentId: String, val replyId: String, val authorName: String) : ReplyTarget()
}
