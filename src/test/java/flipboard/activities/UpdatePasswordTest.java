/*
 * Tests the update-password screen, opened as a generic activity by its update_password key,
 * against the test server whose user 7 has the current password secret1. A correct current
 * password with an acceptable new one changes the server's password and closes the screen. The
 * new-password field is checked as it changes. A wrong current password is refused by the server,
 * which shows a toast while the screen stays open and usable.
 */
package flipboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import flipboard.ServerRule;
import flipboard.gui.IconButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordTest {
    @Rule
    public ServerRule api = new ServerRule();

    private GenericActivity open() {
        // Builds the intent with the update_password key and runs the activity through the full
        // setup lifecycle.
        return Robolectric.buildActivity(GenericActivity.class,
                GenericActivity.newIntent(RuntimeEnvironment.getApplication(), "update_password")).setup().get();
    }

    @Test
    public void changesThePasswordOnTheServerAndCloses() throws Exception {
        GenericActivity activity = open();
        assertEquals("Update password", activity.getToolbar().getTitle().toString());
        ((EditText) activity.findViewById(ViewIds.update_password_existing)).setText("secret1");
        ((EditText) activity.findViewById(ViewIds.update_password_new)).setText("better-secret");
        IconButton submit = activity.findViewById(ViewIds.update_password_button);
        assertTrue(submit.isEnabled());
        submit.performClick();

        ServerRule.await(activity::isFinishing);
        assertEquals("better-secret", api.server.user("7").password);
        // The change must be the first request of the test, sent to the changePassword path for
        // user 7.
        assertEquals("/v1/flipboard/changePassword/7", api.server.requests().get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesBlankAndShortPasswordsAndShowsTheServersRefusal() throws Exception {
        GenericActivity activity = open();
        EditText existing = activity.findViewById(ViewIds.update_password_existing);
        EditText fresh = activity.findViewById(ViewIds.update_password_new);
        TextInputLayout freshLayout = activity.findViewById(ViewIds.update_password_new_input_layout);
        IconButton submit = activity.findViewById(ViewIds.update_password_button);

        existing.setText("wrong");
        // Pressing done while the new field is still empty must send nothing to the server.
        existing.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(api.server.requests().isEmpty());
        // Three characters fall short of the six-character minimum, which also disables submit.
        fresh.setText("abc");
        assertEquals("Use at least 6 characters", freshLayout.getError().toString());
        assertFalse(submit.isEnabled());
        fresh.setText("");
        assertEquals("Required", freshLayout.getError().toString());

        // Exactly six characters clear the error, so the minimum is inclusive.
        fresh.setText("abcdef");
        assertNull(freshLayout.getError());
        submit.performClick();
        ServerRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The current password is wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("secret1", api.server.user("7").password);
        assertFalse(activity.isFinishing());
        // After the refusal, the button accepts clicks again so the user can retry.
        assertTrue(submit.isClickable());
    }
}
