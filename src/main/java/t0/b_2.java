package t0;

import androidx.compose.ui.Alignment;

/** Compose's Alignment under its short name; {@link #a} is its Companion. */
public final class b_2 {
    public static final a_2 a = new a_2();

    private b_2() {}

    public static final class a_2 {
        /** getCenter */
        public Alignment e() {
            return Alignment.Companion.getCenter();
        }

        /** getCenterVertically */
        public Alignment.Vertical l() {
            return Alignment.Companion.getCenterVertically();
        }

        /** getTopStart */
        public Alignment o() {
            return Alignment.Companion.getTopStart();
        }
    }
}
