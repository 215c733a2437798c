/*
 * Opens the generic activity on its change_email screen with the server's user signed in, fills
 * the form fields, presses submit and checks both the server and the local results. One test
 * follows a successful change through to the stored credential; the other walks the field
 * validation and then a refusal from the server.
 */
package flipboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import flipboard.ServerRule;
import flipboard.gui.IconButton;
import flipboard.service.FlipboardManager;

import kotlin.Unit;
import login.LoginHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ChangeEmailTest {
    @Rule
    public ServerRule api = new ServerRule();

    /**
     * The "change_email" key picks which screen the generic activity hosts; setup runs the
     * lifecycle through resume, so the views exist.
     */
    private GenericActivity open() {
        return Robolectric.buildActivity(GenericActivity.class,
                GenericActivity.newIntent(RuntimeEnvironment.getApplication(), "change_email")).setup().get();
    }

    @Test
    public void changesTheEmailOnTheServerAndKeepsTheSavedCredential() throws Exception {
        GenericActivity activity = open();
        LoginHelper credentials = new LoginHelper(activity);
        // A credential is saved under the old address first, so the test can check afterwards that
        // one is found under the new address.
        credentials.saveCredential(activity, "alice@example.com", "secret1", 0, () -> Unit.INSTANCE);
        // The current-address field is filled from the signed-in account.
        assertEquals("alice@example.com", ((TextView) activity.findViewById(ViewIds.change_email_current)).getText().toString());
        ((TextView) activity.findViewById(ViewIds.change_email_new)).setText("alice@new.example");
        ((TextView) activity.findViewById(ViewIds.change_email_password)).setText("secret1");
        ((IconButton) activity.findViewById(ViewIds.change_email_button)).performClick();

        // The activity is expected to finish only after a successful change, so that is the signal
        // to stop waiting.
        ServerRule.await(activity::isFinishing);
        assertEquals("alice@new.example", api.server.user("7").email);
        // Both the server record and the local account must show the new address.
        assertEquals("alice@new.example", FlipboardManager.getInstance().getUser().getAccount("flipboard").getEmail());
        boolean[] saved = new boolean[1];
        // The assertion right after the call relies on the callback having already run.
        credentials.checkSavedCredential("alice@new.example", found -> {
            saved[0] = found;
            return Unit.INSTANCE;
        });
        assertTrue(saved[0]);
    }

    @Test
    public void refusesBlankInvalidAndSameEmailsAndShowsTheServersRefusal() throws Exception {
        GenericActivity activity = open();
        TextView email = activity.findViewById(ViewIds.change_email_new);
        TextView password = activity.findViewById(ViewIds.change_email_password);
        TextInputLayout emailLayout = activity.findViewById(ViewIds.change_email_new_input_layout);
        TextInputLayout passwordLayout = activity.findViewById(ViewIds.change_email_password_input_layout);
        IconButton submit = activity.findViewById(ViewIds.change_email_button);

        // Each setText triggers validation at once, without pressing submit.
        email.setText("not-an-email");
        assertEquals("Enter a new, valid email address", emailLayout.getError().toString());
        // The address already in use gets the same error as a malformed one.
        email.setText("alice@example.com");
        assertEquals("Enter a new, valid email address", emailLayout.getError().toString());
        email.setText(" ");
        assertEquals("Required", emailLayout.getError().toString());
        // Setting and then clearing the password makes an edit to an empty value, which is what
        // shows the Required error.
        password.setText("x");
        password.setText("");
        assertEquals("Required", passwordLayout.getError().toString());
        // While any field shows an error, the button stays disabled.
        assertFalse(submit.isEnabled());

        email.setText("alice@new.example");
        // A wrong password passes the local checks, so the button enables and the server decides.
        password.setText("wrong");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The server's refusal is shown as a toast.
        ServerRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The password is wrong", ShadowToast.getTextOfLatestToast());
        // After a refusal the server record is unchanged and the activity stays open.
        assertEquals("alice@example.com", api.server.user("7").email);
        assertFalse(activity.isFinishing());
    }
}
