/*
 * Wraps re-enabling of the private-account row and switch of an UpdateAccountActivity as a
 * no-argument Function0 returning Unit, which onPrivateToggleChanged passes to
 * AccountPrivacyManager.updatePrivacy.
 */
package flipboard.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EnableControlsAction
        extends Lambda implements Function0 {
    final UpdateAccountActivity activity;

    EnableControlsAction(UpdateAccountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        enableControls();
        return Unit.INSTANCE;
    }

    /**
     * Undoes DisableControlsAction on the same two views, so neither the row nor the switch stays
     * inert.
     */
    public final void enableControls() {
        UpdateAccountActivity.getPrivateToggleContainerFor(this.activity).setEnabled(true);
        UpdateAccountActivity.getPrivateToggleSwitchFor(this.activity).setEnabled(true);
    }
}
