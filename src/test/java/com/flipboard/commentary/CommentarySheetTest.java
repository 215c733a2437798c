/*
 * End-to-end Robolectric tests of the commentary sheet against the stub server. They cover posting
 * with a mention, the confirm step for text flagged as toxic, a cached draft, report, block and
 * delete from the overflow menu, a failed load, and a flip attribution that survives parceling.
 * The tests drive the Compose UI through ComposeTexts helpers, which poll the sheet's window for
 * given text. Each test checks both what the server recorded and the state of view models fetched
 * from the sheet.
 */
package com.flipboard.commentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import android.os.Bundle;
import android.os.Parcel;

import app.commentary.views.CommentActionType;
import app.commentary.views.CommentOverflowOption;
import app.commentary.views.CommentTab;
import app.commentary.views.MentionsCache;
import com.flipboard.data.models.Commentary;
import mentions.MentionSelection;
import mentions.MentionsString;
import app.commentary.views.FlipAttribution;
import com.flipboard.mentions.MentionsViewModel;
import flipboard.ComposeTexts;
import flipboard.ServerRule;
import flipboard.activities.SectionActivity;
import androidx.lifecycle.ViewModelProvider;
import kotlinx.coroutines.flow.StateFlow;
import social.CommentThread;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentarySheetTest extends CommentarySheetFixture {
    private CommentaryViewModel model(CommentaryComposeBottomSheet sheet) {
        // A ViewModelProvider scoped to the sheet returns the instance the sheet itself uses, so
        // the test reads live state.
        return new ViewModelProvider(sheet).get(CommentaryViewModel.class);
    }

    @SuppressWarnings("unchecked")
    private Commentary comment(CommentaryComposeBottomSheet sheet, String text) {
        // Finds a shown comment by its exact text; the unchecked cast assumes the flow holds a
        // CommentThread.
        for (Commentary comment : ((StateFlow<CommentThread>) model(sheet).getComments()).getValue().getComments()) {
            if (text.equals(comment.text)) {
                return comment;
            }
        }
        throw new AssertionError("no comment " + text);
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void postingMentionsAndTheToxicCheck() throws Exception {
        CommentaryComposeBottomSheet sheet = show(CommentTab.COMMENTS, null);
        // The sheet renders asynchronously, so the test waits for the Post button before typing.
        ComposeTexts.await(() -> window(sheet), "Post");
        ComposeTexts.type(window(sheet), "@Bo");
        // Typing the name prefix shows the suggestion, and choosing it replaces the prefix with
        // the full mention plus a trailing space.
        ComposeTexts.await(() -> window(sheet), "@Bob");
        ComposeTexts.click(window(sheet), "@Bob");
        ComposeTexts.await(() -> window(sheet), "@Bob ");
        ComposeTexts.click(window(sheet), "Post");
        ComposeTexts.await(() -> window(sheet), "Alice");
        assertEquals("@Bob ", api.server.commentRecords.get("c1").get("text"));
        // The server stores the mention as one section link that starts at 0 and spans the 4
        // characters of the @-name, without the trailing space.
        assertEquals("[{remoteId=flipboard/user/9, title=Bob, start=0.0, length=4.0}]", String.valueOf(api.server.commentRecords.get("c1").get("sectionLinks")));
        // The posted comment's mention opens Bob's section.
        ComposeTexts.tap(window(sheet), "@Bob ", 0);
        assertEquals("flipboard/user/9", Shadows.shadowOf(screen).getNextStartedActivity().getStringExtra(SectionActivity.EXTRA_SECTION_ID));

        // The reply button follows the new comment's timestamp. Replying prefills the field with a
        // mention of the comment's author.
        ComposeTexts.clickButtonAfter(window(sheet), "0 minutes ago");
        List<String> replying = ComposeTexts.await(() -> window(sheet), "Replying to Alice");
        assertTrue(replying.toString(), replying.contains("@Alice "));
        ComposeTexts.type(window(sheet), "you idiot");
        ComposeTexts.await(() -> window(sheet), "you idiot");
        ComposeTexts.click(window(sheet), "Post");
        // This text trips the toxic check, so a confirm dialog opens and the server still holds
        // one comment until the user confirms.
        ComposeTexts.await(() -> ShadowDialog.getLatestDialog() == null ? null : dialog(), "Post anyway");
        assertEquals(1, api.server.comments("social-1").size());
        ComposeTexts.click(dialog(), "Post anyway");
        ComposeTexts.await(() -> window(sheet), "you idiot");
        assertEquals(2, api.server.comments("social-1").size());
        // Posted anyway, the text leaves the field as a normal post's does.
        assertEquals("", new ViewModelProvider(sheet).get(MentionsViewModel.class).getTextFieldValue().getValue().getText());
        assertFalse(model(sheet).getHasText());
    }

    @Test
    public void aDraftKeptForTheItemComesBackFocused() throws Exception {
        // Caches a draft whose mention spans offsets 6 to 10 of "Draft @Bob". setUp cleared the
        // cache, so this is the only draft for the item.
        MentionsCache.INSTANCE.putMentions("social-1", new MentionsString("Draft @Bob", Collections.singletonList(new MentionSelection("Bob", 6, 10, "flipboard/user/9"))));
        CommentaryComposeBottomSheet sheet = show(CommentTab.COMMENTS, null);
        ComposeTexts.await(() -> window(sheet), "Draft @Bob");
        ComposeTexts.click(window(sheet), "Post");
        ComposeTexts.await(() -> window(sheet), "Draft @Bob");
        // Posting runs on the server asynchronously, so the test waits for the count before
        // reading record c1.
        ServerRule.await(() -> api.server.comments("social-1").size() == 1);
        assertEquals("Draft @Bob", api.server.commentRecords.get("c1").get("text"));
    }

    @Test
    public void overflowActionsConfirmThenReachTheServer() throws Exception {
        // Comments are numbered in the order they are added: c1 is user 7's and c2 is user 9's.
        // The blocked map below shows that user 7 is the signed-in user.
        api.server.addComment("social-1", api.server.user("7"), "Mine");
        api.server.addComment("social-1", bob, "Rude");
        CommentaryComposeBottomSheet sheet = show(CommentTab.COMMENTS, null);
        ComposeTexts.await(() -> window(sheet), "Rude");
        List<CommentOverflowOption> bobs = model(sheet).overflowOptions(comment(sheet, "Rude"));
        // Another user's comment offers three options: index 1 reports it and index 2 blocks its
        // author.
        assertEquals(3, bobs.size());

        // onClick yields a function that takes the comment. Calling it opens a confirm dialog
        // instead of acting at once.
        bobs.get(1).onClick().invoke(comment(sheet, "Rude"));
        ComposeTexts.await(() -> ShadowDialog.getLatestDialog() == null ? null : dialog(), "Report comment?");
        ComposeTexts.click(dialog(), "Report");
        ServerRule.await(() -> api.server.flags.size() == 1);
        assertEquals("c2", api.server.flags.get(0).get("commentid"));

        // Edited on the server, a shown comment takes its new text when the list reloads.
        api.server.commentRecords.get("c1").put("text", "Mine, edited");
        bobs.get(2).onClick().invoke(comment(sheet, "Rude"));
        ComposeTexts.await(() -> ShadowDialog.getLatestDialog() == null ? null : dialog(), "Block user?");
        ComposeTexts.click(dialog(), "Block");
        // Blocks are recorded under the signed-in user's id, 7, as a list of blocked ids, here
        // only 9.
        ServerRule.await(() -> api.server.blocked.containsKey("7"));
        assertEquals(List.of("9"), api.server.blocked.get("7"));
        ComposeTexts.await(() -> window(sheet), "Mine, edited");

        // Your own comment gets a fourth option, at index 3, which removes it.
        CommentOverflowOption remove = model(sheet).overflowOptions(comment(sheet, "Mine, edited")).get(3);
        assertEquals(CommentActionType.REMOVE, remove.type());
        remove.onClick().invoke(comment(sheet, "Mine, edited"));
        ComposeTexts.await(() -> ShadowDialog.getLatestDialog() == null ? null : dialog(), "Delete comment?");
        ComposeTexts.click(dialog(), "Delete");
        ServerRule.await(() -> !api.server.comments("social-1").contains("c1"));
        // Polls at most 50 times at 20 ms, about one second, for the UI to drop the deleted
        // comment before the final check.
        for (int i = 0; i < 50 && ComposeTexts.of(window(sheet)).contains("Mine, edited"); i++) {
            Thread.sleep(20);
        }
        assertFalse(ComposeTexts.of(window(sheet)).contains("Mine, edited"));
    }


    @Test
    public void aFailedLoadToastsOnce() throws Exception {
        // With the server stopped, the likes load fails, but the tab still shows a zero count.
        api.server.stop();
        CommentaryComposeBottomSheet sheet = show(CommentTab.LIKES, null);
        ComposeTexts.await(() -> window(sheet), "0 likes");
        ServerRule.await(() -> ShadowToast.getLatestToast() != null);
        // Reading the window again several times must not bring the error back, so the toast count
        // stays at one.
        for (int i = 0; i < 5; i++) {
            ComposeTexts.of(window(sheet));
        }
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theFlipAttributionSurvivesTheSheetBeingRecreated() throws Exception {
        FlipAttribution attribution = new FlipAttribution("Worth a read", Collections.emptyList(), "Alice", null, "Tech Mag", 5L, false, true);
        show(CommentTab.COMMENTS, attribution);
        ServerRule.await(() -> screen.getSupportFragmentManager().findFragmentByTag("commentary") != null);
        Bundle arguments = screen.getSupportFragmentManager().findFragmentByTag("commentary").getArguments();
        // Round-trips the arguments through a Parcel, as happens when the fragment is recreated.
        // The attribution must be parcelable and read back with the test's class loader.
        Parcel parcel = Parcel.obtain();
        arguments.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle copy = parcel.readBundle(getClass().getClassLoader());
        CommentaryComposeBottomSheet restored = new CommentaryComposeBottomSheet();
        restored.setArguments(copy);
        // The original sheet is removed first, so only the restored one is on screen.
        screen.getSupportFragmentManager().beginTransaction().remove(screen.getSupportFragmentManager().findFragmentByTag("commentary")).commitNow();
        restored.show(screen.getSupportFragmentManager(), "restored");
        List<String> shown = ComposeTexts.await(() -> window(restored), "Alice flipped into Tech Mag");
        assertTrue(shown.toString(), shown.contains("Worth a read"));
    }
}
