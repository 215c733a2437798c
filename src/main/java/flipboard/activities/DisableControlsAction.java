/*
 * Wraps disabling of the private-account row and switch of an UpdateAccountActivity as a
 * no-argument Function0 returning Unit, which onPrivateToggleChanged passes to
 * AccountPrivacyManager.updatePrivacy.
 */
package flipboard.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DisableControlsAction
        extends Lambda implements Function0 {
    final UpdateAccountActivity activity;

    DisableControlsAction(UpdateAccountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        disableControls();
        return Unit.INSTANCE;
    }

    /**
     * Both views are disabled because each reacts to taps on its own: a container click toggles
     * the switch.
     */
    public final void disableControls() {
        UpdateAccountActivity.getPrivateToggleContainerFor(this.activity).setEnabled(false);
        UpdateAccountActivity.getPrivateToggleSwitchFor(this.activity).setEnabled(false);
    }
}
