package com.flipboard.bottomsheet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's bottom-sheet library, which is not part of this build: a layout that
 * shows a sheet view over its content, moves through the sheet states, tells the state and dismiss
 * listeners, and lets a transformer move the content as the sheet slides.
 */
public class BottomSheetLayout extends FrameLayout {
    /** The sheet's states. */
    public enum k_2 { HIDDEN, PREPARING, PEEKED, EXPANDED }

    /** Told of each change of the sheet's state ({@code a}). */
    public interface j_2 {
        void a(k_2 state);
    }

    private final List<j_2> stateListeners = new ArrayList<>();
    private final List<i6.b_2> dismissListeners = new ArrayList<>();
    private i6.c_2 transformer;
    private View sheetView;
    private View contentView;
    private k_2 state = k_2.HIDDEN;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public void setContentView(View content) {
        contentView = content;
        addView(content, 0);
    }

    public void addOnSheetStateChangeListener(j_2 listener) {
        stateListeners.add(listener);
    }

    /** removeOnSheetStateChangeListener */
    public void E(j_2 listener) {
        stateListeners.remove(listener);
    }

    public void addOnSheetDismissedListener(i6.b_2 listener) {
        dismissListeners.add(listener);
    }

    /** removeOnSheetDismissedListener */
    public void D(i6.b_2 listener) {
        dismissListeners.remove(listener);
    }

    public void setViewTransformer(i6.c_2 transformer) {
        this.transformer = transformer;
    }

    public k_2 getState() {
        return state;
    }

    /**
     * Goes to PREPARING and then PEEKED at once, with no layout pass or animation, while the
     * library animates the sheet up to its peek.
     */
    public void showWithSheetView(View sheet) {
        sheetView = sheet;
        addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        setState(k_2.PREPARING);
        setState(k_2.PEEKED);
    }

    public void expandSheet() {
        setState(k_2.EXPANDED);
        if (transformer != null && contentView != null) {
            transformer.b(getHeight(), 0, getHeight(), this, contentView);
        }
    }

    /**
     * Removes the sheet and tells the listeners at once; the library first animates the sheet out.
     */
    public void dismissSheet() {
        if (sheetView != null) {
            removeView(sheetView);
            sheetView = null;
        }
        if (transformer != null && contentView != null) {
            transformer.b(0, 0, Math.max(getHeight(), 1), this, contentView);
        }
        setState(k_2.HIDDEN);
        for (i6.b_2 listener : new ArrayList<>(dismissListeners)) {
            listener.a(this);
        }
    }

    private void setState(k_2 newState) {
        state = newState;
        for (j_2 listener : new ArrayList<>(stateListeners)) {
            listener.a(newState);
        }
    }
}
