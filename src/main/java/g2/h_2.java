/*
 * Returns the float unchanged, since a Dp here carries nothing else.
 */
package g2;

/** Compose's Dp under its short name: a Dp is its float value. */
public final class h_2 {
    private h_2() {}

    /** constructor-impl */
    public static float l(float value) {
        return value;
    }
}
