package v;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** Compose's RowScopeInstance under its short name. */
public final class q0_2 {
    public static final RowScope a = RowScopeInstance.INSTANCE;

    private q0_2() {}
}
