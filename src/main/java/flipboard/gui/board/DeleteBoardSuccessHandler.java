/*
 * Next-value consumer for the owner branch of board deletion, run when the section metadata load
 * emits a DeleteResult. It records the delete with result 1, starts the deleteBoards request
 * through BoardSectionActions.deleteBoard, which also dismisses the progress dialog when it
 * finishes, and passes the result's first and second section lists to onFavoritesChanged.
 */
package flipboard.gui.board;

import dialogs.SavingProgressDialog;

import flipboard.activities.BaseActivity;
import flipboard.io.DeleteResult;
import flipboard.service.Section;
import flipboard.toolbox.usage.UsageEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Tracks a successful removal, deletes the board and reports the favorites changes.
 */
final class DeleteBoardSuccessHandler<T> implements Consumer {
    final Section section;
    final UsageEvent.MethodEventData data;
    final String navFrom, boardId;
    final BaseActivity activity;
    final SavingProgressDialog progress;
    final Function2<? super List<Section>, ? super List<Section>, Unit> onFavoritesChanged;

    DeleteBoardSuccessHandler(Section section,
                              UsageEvent.MethodEventData data,
                              String navFrom,
                              String boardId,
                              BaseActivity activity,
                              SavingProgressDialog progress,
                              Function2<? super List<Section>, ? super List<Section>, Unit> onFavoritesChanged
    ) {
        this.section = section;
        this.data = data;
        this.navFrom = navFrom;
        this.boardId = boardId;
        this.activity = activity;
        this.progress = progress;
        this.onFavoritesChanged = onFavoritesChanged;
    }

    public final void handleDeleteSuccess(DeleteResult result) {
        List<Section> added = result.getFirst();
        List<Section> deleted = result.getSecond();

        // Recorded before the delete request is sent, so a later server failure still leaves this
        // result-1 event.
        BoardAnalytics.trackEdit(section, UsageEvent.EventDataType.delete, data, navFrom, 1);
        BoardSectionActions.deleteBoard(
                boardId,
                activity,
                section,
                progress
        );
        // Called right after the delete request starts, not after it completes; onFavoritesChanged
        // must be non-null here.
        onFavoritesChanged.invoke(added, deleted);
    }

    @Override public void accept(Object value) {
        handleDeleteSuccess((DeleteResult) value);
    }
}
