package e0;

import androidx.compose.material.icons.Icons;

/** Material's Icons under its short name. */
public final class a_2 {
    private a_2() {}

    public static final class b_2 {
        public static final Icons.Filled a = Icons.Filled.INSTANCE;

        private b_2() {}
    }
}
