/*
 * Exercises the flip-creating view model end to end against the server that ServerRule starts.
 * Each test calls a model method with a completion callback and spins the main looper through
 * ServerRule.await until that callback has run. It then checks the recorded error, the URLs the
 * server stored per target, and the events or loading state the model exposes. The outcome and
 * done arrays are shared between the callback and the test body, so a test that calls the model
 * twice resets done before the second call.
 */
package com.flipboard.flip_compose.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.flipboard.data.models.Magazine;
import com.flipboard.data.models.MentionLink;

import content.FlipContent;
import event.FlipEvent;
import flipboard.ServerRule;
import flipboard.toolbox.usage.UsageEvent;
import kotlin.Unit;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateFlipViewModelTest {
    @Rule
    public ServerRule api = new ServerRule();

    /**
     * One-element arrays let the callback method reference write results that the test body reads
     * afterwards; outcome[0] stays null when the call succeeded.
     */
    private final Throwable[] outcome = new Throwable[1];
    private final boolean[] done = new boolean[1];

    /**
     * Completion callback passed to the model as a Kotlin function: it records the error (null on
     * success) and sets the flag that every await loop here polls.
     */
    private Unit complete(Throwable error) {
        outcome[0] = error;
        done[0] = true;
        return Unit.INSTANCE;
    }

    /**
     * For id "m1" this gives target "target-m1", which is the key under which the server's flips
     * map is checked.
     */
    private static Magazine magazine(String id) {
        Magazine magazine = new Magazine();
        magazine.magazineId = id;
        magazine.target = "target-" + id;
        magazine.sectionId = "auth/flipboard/magazine/" + id;
        return magazine;
    }

    /**
     * The single mention is why the logged usage event is expected to report a mention_count of 1.
     */
    private static FlipContent story() {
        return new FlipContent("https://example.com/story", Collections.singletonList(new MentionLink("flipboard/user/9", "Bob", 0, 4)));
    }

    @Test
    public void submitFlipsIntoEachSelectedMagazineFoundAndLogsIt() throws Exception {
        CreateFlipViewModel model = new CreateFlipViewModel();
        model.getOnServiceSelected().invoke("flipboard");
        // "missing" matches none of the magazines handed to submit, and the total of two flips
        // shows it is skipped rather than failing the call.
        model.setSelectedMagazineIds(Set.of("m1", "m2", "missing"));
        // m1 is passed as a single argument and m2 inside a list, so each is found through a
        // different parameter.
        model.submit(story(), "Worth reading", magazine("m1"), Collections.emptyList(), Arrays.asList(magazine("m2")), "Story", this::complete);
        ServerRule.await(() -> done[0]);

        assertNull(outcome[0]);
        assertEquals(Arrays.asList("https://example.com/story"), api.server.flips.get("target-m1"));
        assertEquals(Arrays.asList("https://example.com/story"), api.server.flips.get("target-m2"));
        // Exactly two targets: the missing id adds nothing.
        assertEquals(2, api.server.flips.size());
        // Reads the newest entry of the static submitted list, since earlier work in the same run
        // may have appended to it.
        UsageEvent logged = UsageEvent.submitted.get(UsageEvent.submitted.size() - 1);
        assertEquals(1, logged.data.get(UsageEvent.CommonEventData.mention_count));
        // Loading must already be cleared once the callback has run.
        assertEquals(false, model.isLoading().getValue());
    }

    @Test
    public void submitToAServicePostsOnceAndAFailingServerIsReported() throws Exception {
        CreateFlipViewModel model = new CreateFlipViewModel();
        // Selecting this service makes submit post to it, and the server files that post under the
        // service name as key.
        model.getOnServiceSelected().invoke("twitter");
        // A null magazine and empty lists leave nothing to flip into, so only the service post
        // happens.
        model.submit(story(), "", null, Collections.emptyList(), Collections.emptyList(), "Story", this::complete);
        ServerRule.await(() -> done[0]);
        assertNull(outcome[0]);
        assertEquals(Arrays.asList("https://example.com/story"), api.server.flips.get("twitter"));

        // Reset so the next await waits for the second callback instead of returning at once.
        done[0] = false;
        // With the server stopped the request cannot connect, and the model must report that
        // through the callback with a non-null error.
        api.server.stop();
        model.submit(story(), "", null, Collections.emptyList(), Collections.emptyList(), "Story", this::complete);
        ServerRule.await(() -> done[0]);
        assertTrue(outcome[0] != null);
    }

    @Test
    public void flipIntoNewMagazineWaitsForItInTheList() throws Exception {
        CreateFlipViewModel model = new CreateFlipViewModel();
        List<Magazine> fetched = Arrays.asList(magazine("old"), magazine("new"));
        // The supplied fetch function ignores its continuation and returns the list at once; the
        // model picks the magazine whose id is "new" and flips into its target.
        model.flipIntoNewMagazine(story(), continuation -> fetched, "Story", "", "new", this::complete);
        ServerRule.await(() -> done[0]);
        assertNull(outcome[0]);
        assertEquals(Arrays.asList("https://example.com/story"), api.server.flips.get("target-new"));

        done[0] = false;
        // An empty list means "gone" is never found, which the model reports as an error with
        // exactly this message instead of flipping anywhere.
        model.flipIntoNewMagazine(story(), continuation -> Collections.emptyList(), "Story", "", "gone", this::complete);
        ServerRule.await(() -> done[0]);
        assertEquals("New magazine info was not found", outcome[0].getMessage());
    }

    @Test
    public void pickingAnArticleOrAnUploadTellsTheScreen() throws Exception {
        CreateFlipViewModel model = new CreateFlipViewModel();
        // true with type "image" makes this a media pick; the expected event keeps the title,
        // description, both URLs, the next three strings and the number, and drops the type and
        // the two trailing empty strings.
        model.selectExistingArticle(true, "image", "Sunset", "At the beach", "https://example.com/p.jpg", "https://example.com/p.jpg",
                "Me", "", "Bob", 5L, "", "");
        // Events come from a replay cache, so the test waits until the cache holds one and then
        // reads its first item.
        ServerRule.await(() -> !model.getEvents().getReplayCache().isEmpty());
        assertEquals(new FlipEvent.MediaSelected("Sunset", "At the beach", true, "https://example.com/p.jpg", "https://example.com/p.jpg", "Me", "", "Bob", 5L),
                model.getEvents().getReplayCache().get(0));

        // false with "post" gives an ArticleSelected, which also carries the last two arguments,
        // placed right after the title.
        model.selectExistingArticle(false, "post", "News", "", "https://example.com/n", "", "Times", "https://times.example", "Ann", 6L, "Tech", "s1");
        // Index 0 is expected to hold the newer event, so the wait is on its type changing.
        ServerRule.await(() -> model.getEvents().getReplayCache().get(0) instanceof FlipEvent.ArticleSelected);
        assertEquals(new FlipEvent.ArticleSelected("News", "Tech", "s1", "https://example.com/n", "", "Times", "https://times.example", "Ann", 6L),
                model.getEvents().getReplayCache().get(0));
    }
}
