/*
 * Flips one item into one magazine. create keeps the magazine, the source section and the item,
 * and submit posts the item's source URL to that magazine through composePost.
 */
package flipboard.gui.board;

import java.util.Collections;

import com.flipboard.data.models.Magazine;

import flipboard.model.FeedItem;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import flipboard.toolbox.usage.UsageEvent;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import rx.lifecycle.QuietObserver;

/** Flips an item into a magazine on the server. */
public final class FlipTask {
    private final Magazine magazine;
    private final Section from;
    private final FeedItem item;

    private FlipTask(Magazine magazine, Section from, FeedItem item) {
        this.magazine = magazine;
        this.from = from;
        this.item = item;
    }

    public static FlipTask create(Magazine magazine, boolean flipFromSection, Section section, FeedItem item, String referrer,
            UsageEvent.Filter filter, boolean addedRoot, int magazinePosition) {
        return new FlipTask(magazine, section, item);
    }

    /** Sends the flip; in the background when asked. */
    public void submit(boolean inBackground) {
        // The post carries the source section's remote id and a one-element list holding the
        // magazine id. With inBackground the subscription moves to the io scheduler; otherwise it
        // happens on the calling thread.
        Observable<?> flip = FlipboardManager.getInstance().getApiClient().getService()
                .composePost(null, "flipboard", item.sourceURL, from.getRemoteId(), Collections.singletonList(magazine.getMagazineId()), null);
        (inBackground ? flip.subscribeOn(Schedulers.io()) : flip).subscribe(new QuietObserver<>());
    }
}
