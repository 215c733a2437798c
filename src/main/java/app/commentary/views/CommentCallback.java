/*
 * Callback interface whose onComment receives a CommentaryComposeBottomSheet instance.
 */
package app.commentary.views;

import com.flipboard.commentary.CommentaryComposeBottomSheet;

public interface CommentCallback {
    void onComment(CommentaryComposeBottomSheet bottomSheet);
}
