/*
 * Keeps the activity and nav label for a video feed and guards paging with two flags. loadMore
 * sets loading and hands pageLoader a callback. The callback clears loading and records whether
 * more pages remain. Section links and shares start activities from the held activity.
 */
package helpers;

import android.content.Intent;

import com.flipboard.data.models.ValidSectionLink;

import flipboard.activities.BaseActivity;
import flipboard.gui.section.SectionLinkLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import video.VideoItem;

/**
 * Carries out what the user does in a video feed: paging in more videos, opening a section link,
 * sharing an item. The screen gives it the loader of the next page, which reports whether more
 * pages remain.
 */
public class ActionHandler {
    private final BaseActivity activity;
    private final String navFrom;
    private final Function1<Function1<? super Boolean, Unit>, Unit> pageLoader;
    /**
     * loading is true from a page request until its callback runs; hasMore starts true, so the
     * first loadMore always asks for a page.
     */
    private boolean loading;
    private boolean hasMore = true;

    public ActionHandler(BaseActivity activity, String navFrom, Function1<Function1<? super Boolean, Unit>, Unit> pageLoader) {
        this.activity = activity;
        this.navFrom = navFrom;
        this.pageLoader = pageLoader;
    }

    /** Loads the next page, unless one is loading or none is left. */
    public void loadMore() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        // The loader must call the callback once per request; until it does, loading stays true
        // and every later loadMore returns early. Once a callback passes false, no shown code sets
        // hasMore back to true, so paging stops.
        pageLoader.invoke(more -> {
            loading = false;
            hasMore = more;
            return Unit.INSTANCE;
        });
    }

    public void openSectionLink(ValidSectionLink link, String from) {
        // A null from falls back to the handler's own navFrom.
        SectionLinkLauncher.fromSectionId(link.getRemoteId()).open(activity, from != null ? from : navFrom);
    }

    /** With mask bit 2 set, the link opens from this handler's screen. */
    public static void openSectionLink(ActionHandler handler, ValidSectionLink link, String from, int mask, Object marker) {
        // For example, mask 2 passes null, so navFrom is used; mask 0 passes from through
        // unchanged.
        handler.openSectionLink(link, (mask & 2) != 0 ? null : from);
    }

    public void share(VideoItem<?> item) {
        // The video's title is both the subject and the chooser's title; the shared text is the
        // video URL.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, item.getTitle())
                .putExtra(Intent.EXTRA_TEXT, item.getVideoUrl());
        activity.startActivity(Intent.createChooser(send, item.getTitle()));
    }
}
