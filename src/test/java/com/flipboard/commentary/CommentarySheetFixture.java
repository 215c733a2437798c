/*
 * Shared setup for the commentary sheet tests: a rule-managed stub server, a second user (id 9)
 * added to it, a real SectionActivity to host the sheet, and the item the sheet is opened for.
 * setUp resets the compose text frames and clears any mention draft cached for "social-1".
 * MentionsCache is a process-wide singleton, so a draft left by one test would otherwise prefill
 * the next.
 */
package com.flipboard.commentary;

import android.view.View;

import app.commentary.views.CommentTab;
import app.commentary.views.FlipAttribution;
import app.commentary.views.MentionsCache;
import flipboard.ComposeTexts;
import flipboard.ServerRule;
import flipboard.activities.SectionActivity;
import flipboard.stub.FlapServer;
import mentions.MentionSuggestion;
import social.CommentItem;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;

/** A screen of the app, the server replacement with Bob beside the signed-in Alice, and the item whose commentary the sheet shows. */
abstract class CommentarySheetFixture {
    @Rule
    public ServerRule api = new ServerRule();

    FlapServer.UserRecord bob;
    SectionActivity screen;

    @Before
    public void setUp() {
        ComposeTexts.freshFrames();
        // User 9's id must match the remote id "flipboard/user/9" that item() offers as a mention
        // suggestion, and that the posting tests check on the server.
        bob = api.server.addUser("9", "bob", "bob@example.com", "secret9");
        bob.name = "Bob";
        screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        MentionsCache.INSTANCE.removeMentions("social-1");
    }

    static CommentItem item(FlipAttribution attribution) {
        // The item offers exactly one mention suggestion, so typing a prefix of its name brings up
        // that single choice.
        return new CommentItem("social-1", new CommentItem.ContentItem("Launch day", false), true, attribution,
                Collections.singletonList(new MentionSuggestion("Bob", "flipboard/user/9")));
    }

    CommentaryComposeBottomSheet show(CommentTab tab, FlipAttribution attribution) {
        CommentaryComposeBottomSheet sheet = CommentaryComposeBottomSheet.Companion.newInstance(item(attribution), false, "feed", tab);
        sheet.show(screen.getSupportFragmentManager(), "commentary");
        return sheet;
    }

    static View window(CommentaryComposeBottomSheet sheet) {
        // Returns null until the sheet's dialog exists, so the await helpers can poll it before
        // the sheet has shown.
        return sheet.getDialog() == null ? null : sheet.getDialog().getWindow().getDecorView();
    }
}
