/*
 * Zero-argument callback run when the user confirms a franchise opt-out. It fetches the section's
 * board by id, then feeds that response into FranchiseBoardUpdateMapper to send the exclusion
 * request; the two requests must run in that order because the exclusion needs the fetched board
 * version. After observeOnMain, success removes the feed item from the account store and failure
 * shows an error toast.
 */
package flipboard.gui.board;

import flipboard.activities.BaseActivity;
import flipboard.model.BoardsResponse;
import flipboard.model.FeedItem;
import flipboard.model.FeedSectionLink;
import flipboard.service.Section;
import flipboard.service.FlipboardManager;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import rx.lifecycle.QuietObserver;

import utils.DeviceUtils;

/**
 * Opt out from franchise action executor.
 */
final class FranchiseOptOutAction extends Lambda implements Function0 {
    public final void execute() {
        Observable<BoardsResponse> boardInfo = FlipboardManager.FeatureFlags.getInstance().getApiClient().getService().getBoardsByIds(section.getBoardId());
        Observable<BoardsResponse> updates = DeviceUtils.subscribeOnIo(boardInfo)
                .flatMap(new FranchiseBoardUpdateMapper(section, link));
        DeviceUtils.observeOnMain(updates)
                .doOnNext(new FeedItemRemovalHandler(item))
                .doOnError(new ErrorToastHandler(activity))
                .subscribe(new QuietObserver<>());
    }

    @Override public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    final Section section;
    final FeedSectionLink link;
    final FeedItem item;
    final BaseActivity activity;

    FranchiseOptOutAction(
            Section section,    // section whose board gets updated
            FeedSectionLink link, // link to exclude from the board
            FeedItem item, // feeditem to remove upon opt out request
            BaseActivity activity // to show error Toast in if needed.
    ) {
        // Arity 0 matches Function0; invoke runs execute and returns Unit.
        super(0);
        this.section = section;
        this.link = link;
        this.item = item;
        this.activity = activity;
    }
}
