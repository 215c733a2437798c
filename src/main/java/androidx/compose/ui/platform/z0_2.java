package androidx.compose.ui.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** Compose's CompositionLocalsKt under its short name. */
public final class z0_2 {
    private z0_2() {}

    public static ProvidableCompositionLocal<Density> d() {
        return CompositionLocalsKt.getLocalDensity();
    }

    public static ProvidableCompositionLocal<LayoutDirection> i() {
        return CompositionLocalsKt.getLocalLayoutDirection();
    }

    public static ProvidableCompositionLocal<ViewConfiguration> m() {
        return CompositionLocalsKt.getLocalViewConfiguration();
    }
}
