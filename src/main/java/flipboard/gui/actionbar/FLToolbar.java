package flipboard.gui.actionbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** The toolbar at the top of each screen. */
public class FLToolbar extends Toolbar {
    public FLToolbar(Context context) {
        super(context);
    }

    public FLToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
