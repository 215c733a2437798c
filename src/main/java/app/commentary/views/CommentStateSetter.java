package app.commentary.views;

import com.flipboard.commentary.CommentaryComposeBottomSheet;

public final class CommentStateSetter {
    /**
     * Overwrites the sheet's viewModelFactory field directly. A later call replaces the earlier
     * value.
     */
    public static void setCommentState(CommentaryComposeBottomSheet bottomSheet, i4.e_2 viewModelFactory) {
        bottomSheet.viewModelFactory = viewModelFactory;
    }
}
