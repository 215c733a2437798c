package i0;

import androidx.compose.runtime.ComposablesKt;

/** Compose's ComposablesKt under its short name. */
public final class i_2 {
    private i_2() {}

    /** invalidApplier */
    public static void c() {
        ComposablesKt.invalidApplier();
    }
}
