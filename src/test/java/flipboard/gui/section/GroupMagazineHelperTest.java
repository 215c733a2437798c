/*
 * Tests the group magazine flows against the fake server: accepting a contributor invite while
 * signed in or signed out, creating a magazine for a topic, the one-time group prompt, and leaving
 * as a contributor. Each flow starts from a plain section screen, then follows dialogs, started
 * activities and returned results. The tests check server contributor lists, board contents,
 * preferences and dialog fragments by tag.
 */
package flipboard.gui.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import flipboard.ServerRule;
import flipboard.activities.AccountLoginActivity;
import flipboard.activities.SectionActivity;
import flipboard.model.Commentary;
import flipboard.model.Invite;
import flipboard.model.Magazine;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import invite.InviteManager;
import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class GroupMagazineHelperTest {
    @Rule
    public ServerRule api = new ServerRule();

    /**
     * Each call registers the invite with the invite manager again, so a later acceptance can find
     * it even after an earlier one removed it.
     */
    private static Invite invite() {
        Invite invite = new Invite();
        invite.id = "inv-1";
        invite.title = "Cat Lovers";
        invite.magazineTarget = "auth/flipboard/magazine/cats";
        invite.inviteToken = "token-1";
        InviteManager.instance.addInvite(invite);
        return invite;
    }

    /**
     * Idles the main looper first, so a dialog fragment that has just been committed is found by
     * its tag.
     */
    private static boolean shown(SectionActivity screen, String tag) {
        ShadowLooper.idleMainLooper();
        return screen.getSupportFragmentManager().findFragmentByTag(tag) instanceof DialogFragment;
    }

    @Test
    public void acceptingAnInviteKeepsTheUserSignedIn() throws Exception {
        api.server.addInvite("token-1", "auth/flipboard/magazine/cats");
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        boolean[] done = new boolean[1];
        GroupMagazineHelperKt.acceptContributorInvite(screen, new Section("auth/flipboard/magazine/cats", "Cats"), invite().id, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        ServerRule.await(() -> done[0]);
        assertTrue(api.server.contributors("auth/flipboard/magazine/cats").contains("alice"));
        assertTrue(FlipboardManager.getInstance().isLoggedIn());
        // A finished acceptance removes the invite from the manager and shows the accepted dialog.
        assertNull(InviteManager.instance.getInvite("inv-1"));
        assertTrue(shown(screen, "invite_accepted_cta"));

        // A second acceptance for a magazine the user already contributes to ends in the
        // accept_invite dialog instead of completing.
        GroupMagazineHelperKt.acceptContributorInvite(screen, new Section("auth/flipboard/magazine/cats", "Cats"), invite().id, () -> Unit.INSTANCE);
        ServerRule.await(() -> shown(screen, "accept_invite"));
        assertTrue(shown(screen, "accept_invite"));
    }

    @Test
    public void aSignedOutUserSignsInFirst() throws Exception {
        api.server.addInvite("token-1", "auth/flipboard/magazine/cats");
        FlipboardManager.getInstance().logout();
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        GroupMagazineHelperKt.acceptContributorInvite(screen, new Section("auth/flipboard/magazine/cats", "Cats"), invite().id, () -> Unit.INSTANCE);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the sign-in dialog starts the login screen for a result. Its intent is kept
        // so the same request can be answered later.
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;

        AccountLoginActivity signIn = Robolectric.buildActivity(AccountLoginActivity.class, login).setup().get();
        ((EditText) signIn.findViewById(ViewIds.service_login_username)).setText("alice");
        ((EditText) signIn.findViewById(ViewIds.service_login_password)).setText("secret1");
        signIn.findViewById(ViewIds.service_login_button).performClick();
        ServerRule.await(signIn::isFinishing);
        // Signing in loads the account whose uid is 7 on the fake server.
        assertEquals("7", FlipboardManager.getInstance().getUser().uid);
        // Sending RESULT_OK back lets the pending acceptance go on and add the new user as a
        // contributor.
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, null);
        ServerRule.await(() -> !api.server.contributors("auth/flipboard/magazine/cats").isEmpty());
        assertTrue(api.server.contributors("auth/flipboard/magazine/cats").contains("alice"));
    }

    @Test
    public void aMagazineForATopicGoesIntoTheTopicsBoardMadeIfNeeded() throws Exception {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        Section magazine = new Section("auth/flipboard/magazine/m7", "Recipes");
        GroupMagazineHelperKt.createMagazineForTopic(screen, magazine, "auth/flipboard/topic/food", "Food");
        // The board is created on the server before home is opened, so once an activity has
        // started the board checks below are valid.
        ServerRule.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("create_board", shadowOf(screen).getNextStartedActivity().getStringExtra("extra_home_carousel_target"));
        // The test relies on the first board the fake server creates taking the id b1. The
        // magazine is that board's first source, and the topic is its root.
        assertEquals("auth/flipboard/magazine/m7", api.server.board("b1").sources.get(0));
        assertEquals("auth/flipboard/topic/food", api.server.board("b1").rootTopic);
    }

    @Test
    public void theGroupPromptShowsOnceAndAContributorCanLeave() throws Exception {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        Section group = new Section("auth/flipboard/magazine/cats", "Cats");
        FlipboardManager.getInstance().getPreferences().edit().putString("group_magazine_prompt_list", "[\"auth/flipboard/magazine/cats\"]").commit();
        GroupMagazineHelperKt.maybeShowGroupMagazinePrompt(screen, group);
        // Showing the prompt removes this magazine from the stored JSON list, which leaves an
        // empty array, so the prompt does not come back.
        assertEquals("[]", FlipboardManager.getInstance().getPreferences().getString("group_magazine_prompt_list", null));

        api.server.contributors("auth/flipboard/magazine/cats").add("alice");
        Magazine mine = new Magazine();
        mine.remoteid = "auth/flipboard/magazine/cats";
        mine.magazineTarget = "alice";
        FlipboardManager.getInstance().getUser().getMagazines().add(mine);
        Commentary me = new Commentary();
        me.userid = "7";
        // The commentary with the user's uid is the entry that leaving as a contributor removes.
        group.getCommentaries().add(me);
        GroupMagazineHelperKt.removeSelfAsContributor(screen, group);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirm, the wait holds until the commentaries are cleared, which shows that
        // the removal has finished locally before the server's contributor list is checked.
        ServerRule.await(() -> group.getCommentaries().isEmpty());
        assertFalse(api.server.contributors("auth/flipboard/magazine/cats").contains("alice"));
    }
}
