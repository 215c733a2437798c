package v;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

import m1.k0_2;

/** Compose's BoxKt under its short name. */
public final class e_2 {
    private e_2() {}

    /** rememberBoxMeasurePolicy */
    public static k0_2 h(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        return new k0_2(BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed));
    }
}
