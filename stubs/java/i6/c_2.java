package i6;

import android.view.View;

import com.flipboard.bottomsheet.BottomSheetLayout;

/** Bottom-sheet stand-in (see BottomSheetLayout): moves the content as the sheet slides; {@code a} the dim level, {@code b} the change. */
public interface c_2 {
    float a(float offset, float extra, float peekHeight, BottomSheetLayout parent, View actionView);

    void b(float offset, float extra, float range, BottomSheetLayout parent, View actionView);
}
