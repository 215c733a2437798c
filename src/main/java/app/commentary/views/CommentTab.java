/*
 * Three constants, COMMENTS, LIKES and FLIPS, whose ordinals run from 0 to 2.
 */
package app.commentary.views;

public enum CommentTab {
    COMMENTS,
    LIKES,
    FLIPS
}
