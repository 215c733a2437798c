/*
 * Tests the tabs of the commentary sheet against the stub server. The comments tab pages in tens
 * and reports the server's full count. The likes and flips tabs load their reactions, and the row
 * composables show them in a fixed text form. The second test renders those rows directly in the
 * activity and compares the texts in order.
 */
package com.flipboard.commentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import app.commentary.views.CommentItemsKt;
import com.flipboard.data.models.Commentary;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.os.Bundle;
import android.os.Parcel;

import app.commentary.views.CommentActionType;
import app.commentary.views.CommentOverflowOption;
import app.commentary.views.CommentTab;
import com.flipboard.data.models.Commentary;
import mentions.MentionSelection;
import flipboard.ComposeTexts;
import flipboard.ServerRule;
import flipboard.activities.SectionActivity;
import androidx.lifecycle.ViewModelProvider;
import kotlinx.coroutines.flow.StateFlow;
import social.CommentThread;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentaryTabsTest extends CommentarySheetFixture {
    @Test
    @SuppressWarnings("unchecked")
    public void commentsTabCountsTheServersCommentsAndPagesThem() throws Exception {
        // Twelve comments, so the first page of ten leaves two for loadMoreComments.
        for (int i = 1; i <= 12; i++) {
            api.server.addComment("social-1", bob, "Comment " + i);
        }
        CommentaryComposeBottomSheet sheet = show(CommentTab.COMMENTS, null);
        ComposeTexts.await(() -> window(sheet), "Launch day");
        CommentaryViewModel model = new ViewModelProvider(sheet).get(CommentaryViewModel.class);
        StateFlow<CommentThread> comments = (StateFlow<CommentThread>) model.getComments();
        ServerRule.await(() -> comments.getValue().getComments().size() == 10);
        // The count shows the server's total of 12, not the 10 comments loaded so far.
        assertEquals(12, (int) model.getCount().getValue());
        CommentThread thread = comments.getValue();
        assertEquals("Comment 10", thread.getComments().get(9).text);
        assertTrue(thread.getHasMoreComments());
        model.loadMoreComments();
        // The thread is read straight after the call, so the test relies on loadMoreComments
        // having finished before it returns.
        thread = ((StateFlow<CommentThread>) model.getComments()).getValue();
        assertEquals(12, thread.getComments().size());
        assertFalse(thread.getHasMoreComments());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void likesAndFlipsTabsListTheirRows() throws Exception {
        api.server.addReaction("social-1", "like", "Carol", null);
        api.server.addReaction("social-1", "share", "Erin", "Tech Mag");
        CommentaryComposeBottomSheet likes = show(CommentTab.LIKES, null);
        // The predicate accepts the singular and the plural, so the wait does not depend on the
        // exact count.
        ComposeTexts.await(() -> window(likes), "likes", s -> s.endsWith(" likes") || s.endsWith(" like"));
        StateFlow<List<Commentary>> liked = (StateFlow<List<Commentary>>) new ViewModelProvider(likes).get(LikesCommentaryViewModel.class).getComments();
        ServerRule.await(() -> liked.getValue().size() == 1);
        // The likes sheet is dismissed so that the flips sheet is the latest one on screen.
        likes.dismiss();
        CommentaryComposeBottomSheet flips = show(CommentTab.FLIPS, null);
        ComposeTexts.await(() -> window(flips), "flips", s -> s.endsWith(" flips") || s.endsWith(" flip"));
        StateFlow<List<Commentary>> flipped = (StateFlow<List<Commentary>>) new ViewModelProvider(flips).get(FlipsCommentaryViewModel.class).getComments();
        ServerRule.await(() -> flipped.getValue().size() == 1);

        // Renders the row composables outside the sheet, using the loaded reactions, so their
        // texts can be compared in order.
        Function2<Composer, Integer, Unit> rows = (composer, changed) -> {
            CommentItemsKt.likeItem(liked.getValue().get(0), item(null), composer, 0);
            CommentItemsKt.flipItem(flipped.getValue().get(0), composer, 0);
            CommentItemsKt.likesCount(2, composer, 0);
            CommentItemsKt.flipsCount(1, composer, 0);
            return Unit.INSTANCE;
        };
        ComponentActivityKt.setContent(screen, null, rows);
        // A like row shows only the reactor's name, while a flip row adds the magazine. Counts
        // take a plural, so 2 gives "likes" and 1 gives "flip".
        assertEquals(List.of("Carol", "Erin flipped into Tech Mag", "2 likes", "1 flip"), ComposeTexts.of(screen.getWindow().getDecorView()));
    }
}
