package v;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

import m1.k0_2;

/** Compose's RowKt under its short name. */
public final class n0_2 {
    private n0_2() {}

    /** rowMeasurePolicy */
    public static k0_2 a(Arrangement.Horizontal horizontal, Alignment.Vertical vertical, Composer composer, int changed) {
        return new k0_2(RowKt.rowMeasurePolicy(horizontal, vertical, composer, changed));
    }
}
