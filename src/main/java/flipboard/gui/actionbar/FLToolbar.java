/*
 * A toolbar whose height ignores what the parent offers. Every measure pass gets an EXACTLY spec
 * of the height from ToolbarHeightProvider, which is worked out on the first measure and then
 * reused.
 */
package flipboard.gui.actionbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** The toolbar at the top of each screen, of the height the app's design gives it. */
public class FLToolbar extends Toolbar {
    private final kotlin.Lazy<Integer> height = kotlin.LazyKt.lazy(new ToolbarHeightProvider(this));

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height.getValue(), MeasureSpec.EXACTLY));
    }

    public FLToolbar(Context context) {
        super(context);
    }

    public FLToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
