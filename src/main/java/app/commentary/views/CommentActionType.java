/*
 * The kinds of actions a comment's overflow menu can offer.
 */
package app.commentary.views;

/** What an entry of a comment's overflow menu does. */
public enum CommentActionType {
    COPY,
    BLOCK,
    REPORT,
    MUTE,
    REMOVE
}
