/*
 * Returns one fixed, fully qualified view-model class name, read by
 * CommentaryViewModelKeyProvider.
 */
package app.commentary.views;

public final class CommentaryViewModelNames {

    public static String getViewModelClassName() {
        return "com.flipboard.commentary.FlipsCommentaryViewModel";
    }
}
