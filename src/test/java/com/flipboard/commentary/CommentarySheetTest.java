package com.flipboard.commentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.commentary.views.CommentTab;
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

@RunWith(RobolectricTestRunner.class)
public class CommentarySheetTest {
    @Rule
    public ServerRule api = new ServerRule();

    private FlapServer.UserRecord bob;
    private SectionActivity screen;

    @Before
    public void setUp() {
        bob = api.server.addUser("9", "bob", "bob@example.com", "secret9");
        bob.name = "Bob";
        screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
    }

    private CommentaryComposeBottomSheet show(CommentTab tab, FlipAttribution attribution) {
        CommentItem item = new CommentItem("social-1", new CommentItem.ContentItem("Launch day", false), true, attribution,
                Collections.singletonList(new MentionSuggestion("Bob", "flipboard/user/9")));
        CommentaryComposeBottomSheet sheet = CommentaryComposeBottomSheet.Companion.newInstance(item, false, "feed", tab);
        sheet.show(screen.getSupportFragmentManager(), "commentary");
        return sheet;
    }

    private static View window(CommentaryComposeBottomSheet sheet) {
        return sheet.getDialog() == null ? null : sheet.getDialog().getWindow().getDecorView();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void commentsTabListsTheServersCommentsAndLoadsMore() throws Exception {
        for (int i = 1; i <= 12; i++) {
            api.server.addComment("social-1", bob, "Comment " + i);
        }
        CommentaryComposeBottomSheet sheet = show(CommentTab.COMMENTS, null);
        List<String> shown = ComposeTexts.await(() -> window(sheet), "Comment 1");
        assertTrue(shown.toString(), shown.containsAll(List.of("Launch day", "12 comments", "Bob")));
        ComposeTexts.scroll(window(sheet), 10000);
        shown = ComposeTexts.await(() -> window(sheet), "Load more comments");
        assertTrue(shown.toString(), shown.contains("Comment 10"));
        assertFalse(shown.contains("Comment 11"));
        ComposeTexts.click(window(sheet), "Load more comments");
        CommentThread thread = ((StateFlow<CommentThread>) new ViewModelProvider(sheet).get(CommentaryViewModel.class).getComments()).getValue();
        assertEquals(12, thread.getComments().size());
        assertFalse(ComposeTexts.of(window(sheet)).contains("Load more comments"));
    }
}
