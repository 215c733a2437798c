/*
 * Wraps BaseActivity.refresh as a no-argument Kotlin function so that ConsentCallbacks.onError can
 * pass it to AppManager.runOnUi; invoke refreshes the activity and returns Unit.
 */
package flipboard.consent;

import flipboard.activities.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivityRefreshAction extends Lambda implements Function0 {
    public final void refreshActivity() {
        this.activity.refresh();
    }

    @Override
    public Object invoke() {
        refreshActivity();
        return Unit.INSTANCE;
    }

    final BaseActivity activity;

    ActivityRefreshAction(final BaseActivity activity) {
        super(0);
        this.activity = activity;
    }
}
