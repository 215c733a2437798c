/*
 * Wraps flipping the private-account switch of an UpdateAccountActivity as a no-argument
 * Function0; it is the third callback onPrivateToggleChanged passes to
 * AccountPrivacyManager.updatePrivacy.
 */
package flipboard.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ToggleSwitchAction extends Lambda implements Function0 {
    final UpdateAccountActivity activity;

    ToggleSwitchAction(UpdateAccountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        toggleSwitch();
        return Unit.INSTANCE;
    }

    /**
     * CompoundButton.toggle() changes the checked state, so the switch's checked-change listener
     * fires and runs onPrivateToggleChanged again.
     */
    public final void toggleSwitch() {
        UpdateAccountActivity.getPrivateToggleSwitchFor(this.activity).toggle();
    }
}
