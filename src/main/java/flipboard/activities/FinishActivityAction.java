/*
 * A zero-argument Kotlin function that finishes the controller's activity when invoked.
 * ChangeEmailConfirmCallback hands it to the credential save, so the screen closes once saving is
 * done.
 */
package flipboard.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishActivityAction extends Lambda implements Function0 {
    final ChangeEmailController controller;

    FinishActivityAction(ChangeEmailController controller) {
        super(0);
        this.controller = controller;
    }

    public final void finishActivity() {
        ChangeEmailController.getActivity(this.controller).finish();
    }

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }
}
