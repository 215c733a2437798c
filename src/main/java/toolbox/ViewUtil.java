/*
 * Moves a view to the target's x and y and resets its scale to one.
 */
package toolbox;

import android.view.View;

/** View helpers. */
public final class ViewUtil {
    private ViewUtil() {}

    /** Moves the view back to where the target is, animated or at once. */
    public static void animateTo(View view, View target, boolean animate) {
        float x = target.getX();
        float y = target.getY();
        if (animate) {
            // Animates position and scale together from their current values; without animate, the
            // same end state is set at once.
            view.animate().x(x).y(y).scaleX(1f).scaleY(1f).start();
        } else {
            view.setX(x);
            view.setY(y);
            view.setScaleX(1f);
            view.setScaleY(1f);
        }
    }
}
