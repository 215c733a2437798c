/*
 * Receives the yes/no answer from the login helper's saved-credential check after an email change
 * and acts on the controller's activity. On true it saves the new email with the password and
 * passes a FinishActivityAction to run after saving; on false it finishes the activity straight
 * away.
 */
package flipboard.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ChangeEmailConfirmCallback extends Lambda implements Function1 {
    final ChangeEmailController controller;
    final String email;
    final String password;

    ChangeEmailConfirmCallback(ChangeEmailController controller, String email, String password) {
        super(1);
        this.controller = controller;
        this.email = email;
        this.password = password;
    }

    public final void onConfirmResult(boolean result) {
        if (result) {
            ChangeEmailController.getLoginHelper(this.controller).saveCredential(ChangeEmailController.getActivity(this.controller), this.email, this.password, 3000, new FinishActivityAction(this.controller));
        } else {
            ChangeEmailController.getActivity(this.controller).finish();
        }
    }

    @Override
    public Object invoke(Object confirmed) {
        // The argument is cast to Boolean, so it must be a non-null Boolean; invoke returns Unit,
        // as the Function1 contract needs.
        onConfirmResult(((Boolean) confirmed).booleanValue());
        return Unit.INSTANCE;
    }
}
