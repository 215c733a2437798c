package i6;

import com.flipboard.bottomsheet.BottomSheetLayout;

/** Bottom-sheet stand-in (see BottomSheetLayout): told when the sheet is dismissed. */
public interface b_2 {
    void a(BottomSheetLayout bottomSheetLayout);
}
