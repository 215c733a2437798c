/*
 * A BottomSheetDialog with a chosen theme whose sheet can be made draggable or not;
 * setDraggable(false) stops the user from dragging the sheet away.
 */
package flipboard.gui;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A bottom sheet holding the consent platform's message on large screens. */
public class ConsentBottomSheet extends BottomSheetDialog {
    public ConsentBottomSheet(Context context, int theme) {
        super(context, theme);
    }

    public void setDraggable(boolean draggable) {
        getBehavior().setDraggable(draggable);
    }
}
