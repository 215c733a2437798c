/*
 * Board helpers: usage events for board creation and for adding a section, a jump to the home
 * screen's board-creation target, and a pick-a-board flow. addSectionToBoard chains two server
 * calls: it fetches the user's boards, lists their titles in a dialog, and then sends the add for
 * the board picked.
 */
package flipboard.gui.board;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import flipboard.activities.BaseActivity;
import flipboard.model.TocSection;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import flipboard.toolbox.usage.UsageEvent;
import resources.R;
import rx.lifecycle.QuietObserver;
import utils.DeviceUtils;

/** Making boards and adding sections to them. */
public final class BoardHelper {
    private BoardHelper() {}

    public static void logBoardCreated(String type, int success, String navFrom) {
        // Without a board, the event's section_id is null.
        logBoardCreated(type, success, navFrom, null);
    }

    public static void logBoardCreated(String type, int success, String navFrom, TocSection board) {
        UsageEvent.create(UsageEvent.EventAction.exit, UsageEvent.EventCategory.magazine)
                .set(UsageEvent.CommonEventData.type, type)
                .set(UsageEvent.CommonEventData.success, success)
                .set(UsageEvent.CommonEventData.nav_from, navFrom)
                .set(UsageEvent.CommonEventData.section_id, board != null ? board.remoteid : null)
                .submit();
    }

    /** Opens the home screen on board creation. */
    public static void showBoardCreation(BaseActivity activity, Section section, String rootTopicId, String navFrom) {
        // The home screen does the creating, directed by the CreateBoardTarget carried in the
        // intent.
        activity.startActivity(HomeCarouselActivity.Companion.createIntentWithTarget(activity, navFrom, new HomeCarouselActivity.NavTarget.CreateBoardTarget()));
    }

    /** Lets the user pick one of their boards, and adds the section to it. */
    public static void addSectionToBoard(BaseActivity activity, Section section) {
        DeviceUtils.withSchedulers(FlipboardManager.getInstance().getApiClient().getService().getBoards()).doOnNext(response -> {
            List<TocSection> boards = response.getResults();
            // titles is parallel to boards, so the index the dialog reports maps back to the same
            // board; an empty board list gives a dialog with no items.
            CharSequence[] titles = new CharSequence[boards.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = boards.get(i).getTitle();
            }
            activity.showDialogSafely(new AlertDialog.Builder(activity).setItems(titles, (dialog, which) -> {
                TocSection board = boards.get(which);
                // The board's id and version go with the section's remote id. Only failure is
                // reported, with a toast, and nothing is logged here.
                DeviceUtils.withSchedulers(FlipboardManager.getInstance().getApiClient().getService()
                        .addSectionToBoard(board.getBoardId(), section.getRemoteId(), board.getVersion()))
                        .doOnError(error -> activity.getToaster().showError(activity.getString(R.string.edit_board_description_error)))
                        .safeSubscribe(new QuietObserver<>());
            }).create());
        }).safeSubscribe(new QuietObserver<>());
    }

    public static void trackSectionAddedToBoard(Section section) {
        // An associate_board event keyed by the section's remote id.
        UsageEvent.create(UsageEvent.EventAction.associate_board, UsageEvent.EventCategory.magazine)
                .set(UsageEvent.CommonEventData.section_id, section.getRemoteId())
                .submit();
    }
}
