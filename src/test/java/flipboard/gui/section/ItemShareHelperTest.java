/*
 * Checks how an item is opened and shared from a section screen under Robolectric. When
 * ItemShareHelper reports no Custom Tabs support, openInCustomTab starts an in-app web screen, and
 * the test follows the enter and viewed usage events across a pause and resume. Once a fake Custom
 * Tabs service is registered, the started tab intent carries PendingIntents in its action button
 * and menu, and the test replays them into the share and comments activities. The ServerRule field
 * answers the network calls those screens make. The last() helper reads the newest usage event, so
 * each assertion depends on the event the step before it submitted.
 */
package flipboard.gui.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;

import com.flipboard.commentary.CommentaryComposeBottomSheet;
import flipboard.ComposeTexts;
import flipboard.ServerRule;
import flipboard.activities.CommentsActivity;

import flipboard.activities.GenericFragmentActivity;
import flipboard.activities.SectionActivity;
import flipboard.model.FeedItem;
import flipboard.service.Section;
import flipboard.social.IntentShareActivity;
import flipboard.toolbox.usage.UsageEvent;
import flipboard.util.LikeFeedbackSnackbarCallback;
import flipboard.util.SectionLinkConsumer;
import flipboard.util.ShareItemAction;
import items.UnboxedItem;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import social.CommentItem;

import java.util.ArrayList;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ItemShareHelperTest {
    @Rule
    public ServerRule api = new ServerRule();

    /**
     * Returns the newest entry of UsageEvent.submitted. With an empty list the index is -1 and get
     * throws, so a step that submits an event must run first.
     */
    private static UsageEvent last() {
        return UsageEvent.submitted.get(UsageEvent.submitted.size() - 1);
    }

    @Test
    public void withoutACustomTabsBrowserTheItemOpensInTheAppAndItsTimeIsCounted() {
        // Guards the precondition for this path: without Custom Tabs support the helper has to
        // fall back to an in-app screen.
        assertFalse(ItemShareHelper.INSTANCE.getShouldUseCustomTabs());
        ActivityController<SectionActivity> controller = Robolectric.buildActivity(SectionActivity.class).setup();
        FeedItem item = new FeedItem();
        item.id = "item-1";
        item.title = "Moon landing";
        item.sourceURL = "https://example.com/moon";
        Section section = new Section("flipboard/topic/space", "Space");
        // The item is wrapped with UnboxedItem.of, the section and the "feed" nav source are
        // passed through, and the remaining flag and nullable arguments are left at false and
        // null.
        ItemShareHelper.INSTANCE.openInCustomTab(UnboxedItem.of(item), section, controller.get(), false, null, "feed", null);
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(GenericFragmentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.com/moon", opened.getStringExtra("extra_url"));
        // Opening submits an enter event straight away, while the matching viewed event with
        // time_spent is checked after the pause and resume below.
        assertEquals(UsageEvent.EventAction.enter, last().action);

        // Pausing and resuming the host activity is expected to close the timed visit, so the
        // latest event turns into viewed.
        controller.pause().resume();
        assertEquals(UsageEvent.EventAction.viewed, last().action);
        assertTrue(last().data.containsKey(UsageEvent.CommonEventData.time_spent));
    }

    @Test
    public void theSmallActionsOpenRecordAndReport() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        // The consumer takes a Pair of label and URL, and the second element reaches the started
        // screen as extra_url.
        new SectionLinkConsumer(new Section("flipboard/topic/space", "Space"), screen, "feed", 2).accept(new Pair<>("space", "https://example.com/space"));
        assertEquals("https://example.com/space", shadowOf(screen).getNextStartedActivity().getStringExtra("extra_url"));

        FeedItem item = new FeedItem();
        // The copy_link action marks the item as shared and submits an event whose target_id is
        // the action name.
        new ShareItemAction(screen, "copy_link", item).invoke();
        assertTrue(item.shared);
        assertEquals("copy_link", last().data.get(UsageEvent.CommonEventData.target_id));

        // The callback reads a Kotlin BooleanRef. Setting element to true stands for a snackbar
        // that was accepted, so the submitted event carries the accept target.
        Ref.BooleanRef accepted = new Ref.BooleanRef();
        accepted.element = true;
        new LikeFeedbackSnackbarCallback(System.currentTimeMillis(), accepted).onDismissed(null, 0);
        assertEquals(UsageEvent.ItemType.like_feedback_snackbar, last().data.get(UsageEvent.CommonEventData.item_type));
        assertEquals(UsageEvent.TargetId.accept, last().data.get(UsageEvent.CommonEventData.target_id));
    }

    @Test
    public void theCustomTabsShareButtonAndCommentsOpenTheirOwnScreens() throws Exception {
        // Registers a browser service that answers the Custom Tabs connection action, so the
        // helper finds a provider and builds a tab intent instead of the in-app screen.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.TabsService");
        packages.addServiceIfNotPresent(browser);
        packages.addIntentFilterForService(browser, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        ComposeTexts.freshFrames();
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        FeedItem item = new FeedItem();
        item.id = "item-1";
        item.socialActivityId = "social-1";
        item.title = "Moon landing";
        item.sourceURL = "https://example.com/moon";
        ItemShareHelper.INSTANCE.openInCustomTab(UnboxedItem.of(item), new Section("flipboard/topic/space", "Space"), screen, false, null, "feed", null);
        Intent tab = shadowOf(screen).getNextStartedActivity();

        // The action button bundle holds the share PendingIntent. It is checked as still live
        // before its saved intent is replayed into IntentShareActivity.
        PendingIntent share = tab.getBundleExtra(CustomTabsIntent.EXTRA_ACTION_BUTTON_BUNDLE).getParcelable(CustomTabsIntent.KEY_PENDING_INTENT);
        assertFalse(shadowOf(share).isCanceled());
        IntentShareActivity sharing = Robolectric.buildActivity(IntentShareActivity.class, shadowOf(share).getSavedIntent()).setup().get();
        Intent chooser = shadowOf(sharing).getNextStartedActivity();
        // The chooser wraps the real share intent in EXTRA_INTENT, and its text is the title, one
        // space, then the source URL.
        assertEquals("Moon landing https://example.com/moon", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        ArrayList<Bundle> menu = tab.getParcelableArrayListExtra(CustomTabsIntent.EXTRA_MENU_ITEMS);
        // Index 1 of the menu extras is the comments entry, so reordering the menu items would
        // break this lookup.
        PendingIntent comments = menu.get(1).getParcelable(CustomTabsIntent.KEY_PENDING_INTENT);
        CommentsActivity commentsScreen = Robolectric.buildActivity(CommentsActivity.class, shadowOf(comments).getSavedIntent()).setup().get();
        ShadowLooper.idleMainLooper();
        CommentaryComposeBottomSheet sheet = (CommentaryComposeBottomSheet) commentsScreen.getSupportFragmentManager().findFragmentByTag("commentary");
        // The sheet's arguments carry a CommentItem built from the feed item: its id is the
        // socialActivityId and its content title is the item title.
        CommentItem shown = sheet.requireArguments().getParcelable("argument_comment_item");
        assertEquals("social-1", shown.getId());
        assertEquals("Moon landing", shown.getContentItem().getTitle());
        // The sheet is expected to call the commentary API, so the test waits until a recorded
        // request path contains /commentary/.
        ServerRule.await(() -> api.server.requests().stream().anyMatch(path -> path.contains("/commentary/")));
        // Dismissing the sheet and draining the looper is expected to finish the hosting
        // CommentsActivity too.
        sheet.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(commentsScreen.isFinishing());

        // Asked to, the comments screen opens the keyboard with the sheet.
        Intent typing = CommentsActivity.createIntent(screen, new Section("flipboard/topic/space", "Space"), item, "feed", true, null);
        CommentsActivity typingScreen = Robolectric.buildActivity(CommentsActivity.class, typing).setup().get();
        ShadowLooper.idleMainLooper();
        CommentaryComposeBottomSheet typingSheet = (CommentaryComposeBottomSheet) typingScreen.getSupportFragmentManager().findFragmentByTag("commentary");
        // softInputMode also carries adjust bits, so masking with SOFT_INPUT_MASK_STATE isolates
        // the state part before comparing it with ALWAYS_VISIBLE.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
                typingSheet.requireDialog().getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
    }
}
