/*
 * flatMap step of the franchise opt-out. It turns the board fetched by id into an
 * addBoardExclusion request for the section's board and the link's remote id, and the returned
 * observable emits that request's response.
 */
package flipboard.gui.board;

import flipboard.model.BoardsResponse;
import flipboard.model.FeedSectionLink;
import flipboard.model.TocSection;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

/**
 * Requests the board update that excludes the given link from the board.
 */
final class FranchiseBoardUpdateMapper<T, R> implements Function {
    final Section section;
    final FeedSectionLink link;

    FranchiseBoardUpdateMapper(Section section, FeedSectionLink link) {
        this.section = section;
        this.link = link;
    }

    public final ObservableSource<? extends BoardsResponse> mapToUpdateRequest(BoardsResponse it) {
        TocSection boardInfo = (TocSection) CollectionsKt.firstOrNull(it.getResults());
        // The version comes from the fresh fetch. Example: an empty results list sends version 0,
        // while a first board at version 7 sends 7.
        int version = boardInfo != null ? boardInfo.getVersion() : 0;
        return FlipboardManager.FeatureFlags.getInstance().getApiClient().getService().addBoardExclusion(section.getBoardId(), link.remoteid, version);
    }

    @Override public Object apply(Object value) {
        return mapToUpdateRequest((BoardsResponse) value);
    }
}
