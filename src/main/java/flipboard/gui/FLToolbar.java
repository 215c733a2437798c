package flipboard.gui;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

/** The toolbar at the top of each screen. */
public class FLToolbar extends Toolbar {
    public FLToolbar(Context context) {
        super(context);
    }
}
