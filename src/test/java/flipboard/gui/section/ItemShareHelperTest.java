package flipboard.gui.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import flipboard.activities.GenericFragmentActivity;
import flipboard.activities.SectionActivity;
import flipboard.model.FeedItem;
import flipboard.service.Section;
import flipboard.toolbox.usage.UsageEvent;
import flipboard.util.LikeFeedbackSnackbarCallback;
import flipboard.util.SectionLinkConsumer;
import flipboard.util.ShareItemAction;
import items.UnboxedItem;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ItemShareHelperTest {
    private static UsageEvent last() {
        return UsageEvent.submitted.get(UsageEvent.submitted.size() - 1);
    }

    @Test
    public void withoutACustomTabsBrowserTheItemOpensInTheAppAndItsTimeIsCounted() {
        assertFalse(ItemShareHelper.INSTANCE.getShouldUseCustomTabs());
        ActivityController<SectionActivity> controller = Robolectric.buildActivity(SectionActivity.class).setup();
        FeedItem item = new FeedItem();
        item.id = "item-1";
        item.title = "Moon landing";
        item.sourceURL = "https://example.com/moon";
        Section section = new Section("flipboard/topic/space", "Space");
        ItemShareHelper.INSTANCE.openInCustomTab(UnboxedItem.of(item), section, controller.get(), false, null, "feed", null);
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(GenericFragmentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.com/moon", opened.getStringExtra("extra_url"));
        assertEquals(UsageEvent.EventAction.enter, last().action);

        controller.pause().resume();
        assertEquals(UsageEvent.EventAction.viewed, last().action);
        assertTrue(last().data.containsKey(UsageEvent.CommonEventData.time_spent));
    }

    @Test
    public void theSmallActionsOpenRecordAndReport() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        new SectionLinkConsumer(new Section("flipboard/topic/space", "Space"), screen, "feed", 2).accept(new Pair<>("space", "https://example.com/space"));
        assertEquals("https://example.com/space", shadowOf(screen).getNextStartedActivity().getStringExtra("extra_url"));

        FeedItem item = new FeedItem();
        new ShareItemAction(screen, "copy_link", item).invoke();
        assertTrue(item.shared);
        assertEquals("copy_link", last().data.get(UsageEvent.CommonEventData.target_id));

        Ref.BooleanRef accepted = new Ref.BooleanRef();
        accepted.element = true;
        new LikeFeedbackSnackbarCallback(System.currentTimeMillis(), accepted).onDismissed(null, 0);
        assertEquals(UsageEvent.ItemType.like_feedback_snackbar, last().data.get(UsageEvent.CommonEventData.item_type));
        assertEquals(UsageEvent.TargetId.accept, last().data.get(UsageEvent.CommonEventData.target_id));
    }
}
