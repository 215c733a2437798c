package flipboard.history;

import android.app.Activity;
import android.view.View;

import app.briefing.CommsActions;
import resources.R;

/** Tells the user, once, where the items they viewed are kept. */
public final class ViewHistoryEduHelper {
    private static final String TIP_ID = "view_history_edu";

    private final Activity activity;

    public ViewHistoryEduHelper(Activity activity) {
        this.activity = activity;
    }

    /** Shows the tip next to the view unless it was seen; returns whether it was shown. */
    public boolean tryShowViewHistoryEduOnHome(View anchor) {
        if (CommsActions.INSTANCE.isSeen(TIP_ID)) {
            return false;
        }
        CommsActions.INSTANCE.showTip(activity, TIP_ID, anchor, activity.getString(R.string.view_history_tip), null, null, null);
        return true;
    }
}
