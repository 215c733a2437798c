package v;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import t0.h_2;

/** Compose's BoxScopeInstance under its short name. */
public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {}

    /** align */
    public h_2 b(Modifier modifier, Alignment alignment) {
        return new h_2(BoxScopeInstance.INSTANCE.align(modifier, alignment));
    }
}
