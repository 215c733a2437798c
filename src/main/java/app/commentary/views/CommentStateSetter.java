/*
 * Static helper that writes a ViewModelProvider.Factory into a CommentaryComposeBottomSheet's
 * public viewModelFactory field.
 */
package app.commentary.views;

import androidx.lifecycle.ViewModelProvider;

import com.flipboard.commentary.CommentaryComposeBottomSheet;

public final class CommentStateSetter {
    public static void setCommentState(CommentaryComposeBottomSheet bottomSheet, ViewModelProvider.Factory viewModelFactory) {
        // Overwrites any factory already there; a null bottomSheet throws NullPointerException.
        bottomSheet.viewModelFactory = viewModelFactory;
    }
}
