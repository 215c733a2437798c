/*
 * Final flatMap step of deleteRelatedBoards. It turns the matching boards into one bulk
 * deleteBoards request and attaches DeleteRelatedBoardsHandler to post the deletion messages. An
 * empty list returns Observable.empty, so no request is made and the chain completes without
 * emitting.
 */
package flipboard.gui.board;

import flipboard.model.TocSection;
import flipboard.model.flapresponse.FlipboardBaseResponse;
import flipboard.service.FlipboardApiService;
import flipboard.service.FlipboardManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import utils.DeviceUtils;

/**
 * Deletes the given related boards, or completes at once when there are none.
 */
final class RelatedBoardsDeleteMapper<T, R> implements Function {
    public static final RelatedBoardsDeleteMapper INSTANCE = new RelatedBoardsDeleteMapper();

    RelatedBoardsDeleteMapper() {
    }

    public final ObservableSource<? extends FlipboardBaseResponse> deleteBoardsRequest(List<TocSection> relatedBoardsToDelete) {
        Observable request;
        if (!relatedBoardsToDelete.isEmpty()) {
            FlipboardApiService service = FlipboardManager.FeatureFlags.getInstance().getApiClient().getService();
            ArrayList<String> boardIds = new ArrayList<>();
            for (TocSection relatedBoard : relatedBoardsToDelete) {
                String boardId = relatedBoard.getBoardId();
                // Boards with a null board id are left out of the request but remain in the list
                // given to the handler. Example: three boards, one without an id, send two ids.
                if (boardId != null) {
                    boardIds.add(boardId);
                }
            }
            Observable<FlipboardBaseResponse> deleteRequest = service.deleteBoards(boardIds);
            // The handler is attached after observeOnMain, so its posts run after that hop even
            // though the outer chain never applies it.
            request = DeviceUtils.observeOnMain(DeviceUtils.subscribeOnIo(deleteRequest)).doOnNext(new DeleteRelatedBoardsHandler(relatedBoardsToDelete));
        } else {
            request = Observable.empty();
        }
        return request;
    }

    @Override public Object apply(Object value) {
        return deleteBoardsRequest((List) value);
    }
}
