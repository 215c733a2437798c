package flipboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import flipboard.ServerRule;
import flipboard.service.FlipboardManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import resources.R;

@RunWith(RobolectricTestRunner.class)
public class UpdateAccountActivityTest {
    @Rule
    public ServerRule api = new ServerRule();

    @Test
    public void savesTheEditedAccountOnTheServerAndCloses() throws Exception {
        UpdateAccountActivity activity = Robolectric.buildActivity(UpdateAccountActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.update_account_name);
        assertEquals("Alice", name.getText().toString());
        assertEquals("alice", ((EditText) activity.findViewById(R.id.update_account_username)).getText().toString());
        name.setText("Alice Liddell");
        ((EditText) activity.findViewById(R.id.update_account_bio)).setText("Follows rabbits");
        activity.findViewById(R.id.update_account_save).performClick();

        ServerRule.await(activity::isFinishing);
        assertEquals("Alice Liddell", api.server.user("7").name);
        assertEquals("Follows rabbits", api.server.user("7").bio);
        assertEquals("Follows rabbits", FlipboardManager.getInstance().getUser().getAccount("flipboard").getProfile().getDescription());
    }

    @Test
    public void refusesAnEmptyOrLongNameAndABadUsername() {
        UpdateAccountActivity activity = Robolectric.buildActivity(UpdateAccountActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.update_account_name);
        TextInputLayout nameLayout = activity.findViewById(R.id.update_account_name_input);
        TextView save = activity.findViewById(R.id.update_account_save);
        name.setText("");
        assertEquals("Enter your name", nameLayout.getError().toString());
        assertFalse(save.isEnabled());
        name.setText("x".repeat(41));
        assertEquals("Too long", nameLayout.getError().toString());
        name.setText("Alice");
        assertNull(nameLayout.getError());
        assertTrue(save.isEnabled());
        ((EditText) activity.findViewById(R.id.update_account_username)).setText("a!");
        assertEquals("Use 3 to 15 letters, digits or _",
                ((TextInputLayout) activity.findViewById(R.id.update_account_username_input)).getError().toString());
        assertFalse(save.isEnabled());
    }

    @Test
    public void makesTheProfilePrivateAndGivesTheControlsBackAfterAFailure() throws Exception {
        UpdateAccountActivity activity = Robolectric.buildActivity(UpdateAccountActivity.class).setup().get();
        CompoundButton privateSwitch = activity.findViewById(R.id.update_account_private_switch);
        privateSwitch.setChecked(true);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.await(() -> FlipboardManager.getInstance().getUser().isPrivate);
        assertTrue(api.server.user("7").privateProfile);
        assertTrue(privateSwitch.isEnabled());

        api.server.stop();
        privateSwitch.setChecked(false);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.await(privateSwitch::isChecked);
        assertTrue(privateSwitch.isChecked());
        assertTrue(privateSwitch.isEnabled());
        assertTrue(activity.findViewById(R.id.update_account_private_container).isEnabled());
        assertTrue(FlipboardManager.getInstance().getUser().isPrivate);
    }
}
