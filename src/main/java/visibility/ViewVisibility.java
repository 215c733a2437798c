/*
 * Process-wide record of whether each view was last reported as visible to the user. It uses a
 * weak map, so a view its screen has dropped can still be garbage-collected.
 */
package visibility;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** Which views the user can see now, as the screens report them. */
public final class ViewVisibility {
    private static final Map<View, Boolean> VISIBLE = new WeakHashMap<>();

    private ViewVisibility() {}

    public static void setVisibleToUser(View view, boolean visible) {
        VISIBLE.put(view, visible);
    }

    public static boolean isVisibleToUser(View view) {
        // Boolean.TRUE.equals turns a view that was never reported, which maps to null, into
        // false.
        return Boolean.TRUE.equals(VISIBLE.get(view));
    }
}
