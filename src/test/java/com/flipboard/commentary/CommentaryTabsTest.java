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
import app.commentary.views.MentionsCache;
import com.flipboard.data.models.Commentary;
import l6.k_2;
import mentions.MentionSelection;
import app.commentary.views.FlipAttribution;
import flipboard.ComposeTexts;
import flipboard.ServerRule;
import flipboard.activities.SectionActivity;
import flipboard.stub.FlapServer;
import mentions.MentionSuggestion;
import androidx.lifecycle.ViewModelProvider;
import kotlinx.coroutines.flow.StateFlow;
import social.CommentItem;
import social.CommentThread;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentaryTabsTest {
    @Rule
    public ServerRule api = new ServerRule();

    private FlapServer.UserRecord bob;
    private SectionActivity screen;
    private org.robolectric.android.controller.ActivityController<SectionActivity> controller;

    @Before
    public void setUp() {
        ComposeTexts.freshFrames();
        bob = api.server.addUser("9", "bob", "bob@example.com", "secret9");
        bob.name = "Bob";
        controller = Robolectric.buildActivity(SectionActivity.class).setup();
        screen = controller.get();
        MentionsCache.INSTANCE.removeMentions("social-1");
    }

    private static CommentItem item() {
        return new CommentItem("social-1", new CommentItem.ContentItem("Launch day", false), true, null,
                Collections.singletonList(new MentionSuggestion("Bob", "flipboard/user/9")));
    }

    private CommentaryComposeBottomSheet show(CommentTab tab, FlipAttribution unused) {
        CommentaryComposeBottomSheet sheet = CommentaryComposeBottomSheet.Companion.newInstance(item(), false, "feed", tab);
        sheet.show(screen.getSupportFragmentManager(), "commentary");
        return sheet;
    }

    private static View window(CommentaryComposeBottomSheet sheet) {
        return sheet.getDialog() == null ? null : sheet.getDialog().getWindow().getDecorView();
    }


    @Test
    @SuppressWarnings("unchecked")
    public void commentsTabCountsTheServersCommentsAndPagesThem() throws Exception {
        for (int i = 1; i <= 12; i++) {
            api.server.addComment("social-1", bob, "Comment " + i);
        }
        CommentaryComposeBottomSheet sheet = show(CommentTab.COMMENTS, null);
        ComposeTexts.await(() -> window(sheet), "Launch day");
        CommentaryViewModel model = new ViewModelProvider(sheet).get(CommentaryViewModel.class);
        StateFlow<CommentThread> comments = (StateFlow<CommentThread>) model.getComments();
        ServerRule.await(() -> comments.getValue().getComments().size() == 10);
        assertEquals(12, (int) model.getCount().getValue());
        CommentThread thread = comments.getValue();
        assertEquals("Comment 10", thread.getComments().get(9).text);
        assertTrue(thread.getHasMoreComments());
        model.loadMoreComments();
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
        ComposeTexts.await(() -> window(likes), "likes", s -> s.endsWith(" likes") || s.endsWith(" like"));
        StateFlow<List<Commentary>> liked = (StateFlow<List<Commentary>>) new ViewModelProvider(likes).get(LikesCommentaryViewModel.class).getComments();
        ServerRule.await(() -> liked.getValue().size() == 1);
        likes.dismiss();
        CommentaryComposeBottomSheet flips = show(CommentTab.FLIPS, null);
        ComposeTexts.await(() -> window(flips), "flips", s -> s.endsWith(" flips") || s.endsWith(" flip"));
        StateFlow<List<Commentary>> flipped = (StateFlow<List<Commentary>>) new ViewModelProvider(flips).get(FlipsCommentaryViewModel.class).getComments();
        ServerRule.await(() -> flipped.getValue().size() == 1);

        Function2<Composer, Integer, Unit> rows = (composer, changed) -> {
            CommentItemsKt.likeItem(liked.getValue().get(0), item(), composer, 0);
            CommentItemsKt.flipItem(flipped.getValue().get(0), composer, 0);
            CommentItemsKt.likesCount(2, composer, 0);
            CommentItemsKt.flipsCount(1, composer, 0);
            return Unit.INSTANCE;
        };
        ComponentActivityKt.setContent(screen, null, rows);
        assertEquals(List.of("Carol", "Erin flipped into Tech Mag", "2 likes", "1 flip"), ComposeTexts.of(screen.getWindow().getDecorView()));
    }
}
