/*
 * Holds one drawable id, ic_close, used to paint the close icon.
 */
package resources;

/** Drawable ids the comment views paint. */
public final class PainterRes {
    public static final int closeIcon = R.drawable.ic_close;

    private PainterRes() {}
}
