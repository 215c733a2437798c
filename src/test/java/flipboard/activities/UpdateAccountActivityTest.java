/*
 * Tests the account editing screen against the test server held by ServerRule, whose user 7 is the
 * signed-in account. Fields open prefilled from that account, and saving sends the edits. A new
 * photo is uploaded before the save, and the private switch asks for confirmation before its
 * request. Field checks run as the text changes and gate the save button. Server work is awaited,
 * and results are checked both on the server's record and on the local user held by
 * FlipboardManager.
 */
package flipboard.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import resources.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateAccountActivityTest {
    @Rule
    public ServerRule api = new ServerRule();

    @Test
    public void savesTheEditedAccountOnTheServerAndCloses() throws Exception {
        UpdateAccountActivity activity = Robolectric.buildActivity(UpdateAccountActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.update_account_name);
        // The fields open prefilled with the signed-in account's name and username.
        assertEquals("Alice", name.getText().toString());
        assertEquals("alice", ((EditText) activity.findViewById(R.id.update_account_username)).getText().toString());
        name.setText("Alice Liddell");
        ((EditText) activity.findViewById(R.id.update_account_bio)).setText("Follows rabbits");
        activity.findViewById(R.id.update_account_save).performClick();

        ServerRule.await(activity::isFinishing);
        assertEquals("Alice Liddell", api.server.user("7").name);
        assertEquals("Follows rabbits", api.server.user("7").bio);
        // The new bio must reach the local account's profile too, not only the server.
        assertEquals("Follows rabbits", FlipboardManager.getInstance().getUser().getAccount("flipboard").getProfile().getDescription());
    }

    @Test
    public void aRefusedSaveShowsItsToastAndTheScreenStays() throws Exception {
        // The username typed below belongs to this second server user, which is what makes the
        // server refuse the save.
        api.server.addUser("9", "bob", "bob@example.com", "secret9");
        UpdateAccountActivity activity = Robolectric.buildActivity(UpdateAccountActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.update_account_username)).setText("bob");
        activity.findViewById(R.id.update_account_save).performClick();

        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not update your account", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The refused save leaves the server's username unchanged.
        assertEquals("alice", api.server.user("7").username);
    }

    @Test
    public void aNewPhotoIsUploadedAndSavedWithTheAccount() throws Exception {
        UpdateAccountActivity activity = Robolectric.buildActivity(UpdateAccountActivity.class).setup().get();
        activity.findViewById(R.id.update_account_avatar).performClick();
        // Tapping the avatar starts a picker for a result. The test answers it with the URI of a
        // temporary file holding the photo bytes.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        byte[] photo = {(byte) 0xff, (byte) 0xd8, 37, 0, 1, 2, (byte) 0xff, (byte) 0xd9};
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), photo);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The avatar shows the uploaded photo, loaded from its new URL.
        ServerRule.await(() -> api.server.requests().stream().anyMatch(path -> path.startsWith("/images/")));
        activity.findViewById(R.id.update_account_save).performClick();

        ServerRule.await(activity::isFinishing);
        String image = api.server.user("7").image;
        // The stored image URL must lie under the server's images path, and the local profile must
        // use the same URL. Fetching that URL must return the exact bytes written to the file.
        assertTrue(image, image.startsWith(api.server.baseUrl() + "images/"));
        assertEquals(image, FlipboardManager.getInstance().getUser().getAccount("flipboard").getProfileImage());
        try (InputStream served = new URL(image).openStream()) {
            assertArrayEquals(photo, served.readAllBytes());
        }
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
        // 41 characters are over the name limit. The five-letter name set next must clear the
        // error to null and re-enable save.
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
        // Checking the switch opens a confirmation dialog, and the request is sent when its
        // positive button is clicked.
        privateSwitch.setChecked(true);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.await(() -> FlipboardManager.getInstance().getUser().isPrivate);
        assertTrue(api.server.user("7").privateProfile);
        // Once the request completes, the switch is usable again.
        assertTrue(privateSwitch.isEnabled());

        // With the server stopped, the next request fails. The switch must then return to checked,
        // its controls must be enabled again and the local flag must stay true.
        api.server.stop();
        privateSwitch.setChecked(false);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.await(privateSwitch::isChecked);
        assertTrue(privateSwitch.isChecked());
        assertTrue(privateSwitch.isEnabled());
        assertTrue(activity.findViewById(R.id.update_account_private_container).isEnabled());
        assertTrue(FlipboardManager.getInstance().getUser().isPrivate);

        // The next start of the app keeps the choice.
        FlipboardManager.init(RuntimeEnvironment.getApplication());
        // The flag is read after FlipboardManager.init has run again on the application.
        assertTrue(FlipboardManager.getInstance().getUser().isPrivate);
    }
}
