package flipboard.gui.section.item;

import static org.junit.Assert.assertEquals;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;

import flipboard.ComposeTexts;
import flipboard.activities.SectionActivity;
import flipboard.model.FeedItem;
import flipboard.service.Section;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import packageitem.FeedPackageItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusItemTest {
    @Test
    public void feedRowShowsTheStatusAndItsMenu() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        SectionItemViewHolder holder = new SectionItemViewHolder(screen, null, 2, null);
        FeedItem item = new FeedItem("status");
        item.title = "Launch day";
        item.authorDisplayName = "Bob";
        item.reason = "Because you follow Tech";
        holder.bindItem(new FeedPackageItem(item), new Section("auth/flipboard/topic/tech", "Tech"));
        screen.setContentView(holder.itemView);

        assertEquals(Arrays.asList("Status", "More", "Launch day", "Posted by", " Bob", "In", " Tech", "Why you see this", "Because you follow Tech"),
                ComposeTexts.of(holder.itemView));
    }

    @Test
    public void menuOptionsShowTheirLabels() {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        Function2<Composer, Integer, Unit> options = (composer, changed) -> {
            for (Function3<RowScope, Composer, Integer, Unit> option : Arrays.asList(StatusItemComposables.lambda1, StatusItemComposables.lambda2,
                    StatusItemComposables.lambda3, StatusItemComposables.lambda4, StatusItemComposables.lambda5)) {
                option.invoke(RowScopeInstance.INSTANCE, composer, 0);
            }
            return Unit.INSTANCE;
        };
        ComponentActivityKt.setContent(screen, null, options);
        assertEquals(Arrays.asList("Share", "Flip", "Save", "Hide", "Report"), ComposeTexts.of(screen.getWindow().getDecorView()));
    }
}
