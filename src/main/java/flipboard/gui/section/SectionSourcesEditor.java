/*
 * Edits a board's sources in two steps: show fetches the board by its id, then showSources lists
 * its subsections as ticked choices. Save sends one update that removes every unticked source and
 * adds none, using the board's id and version from the fetch.
 */
package flipboard.gui.section;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import flipboard.activities.BaseActivity;
import flipboard.model.TocSection;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import resources.R;
import rx.lifecycle.QuietObserver;
import utils.DeviceUtils;

/** Lets the user take sources out of a board: unticked sources are removed on the server. */
public final class SectionSourcesEditor {
    private final BaseActivity activity;
    private final Section board;
    private final String navFrom;

    /** The three options are left at their defaults (mask 28). */
    public SectionSourcesEditor(BaseActivity activity, Section board, Object onSaved, Object sources, Object title, String navFrom, int mask, Object marker) {
        this.activity = activity;
        this.board = board;
        this.navFrom = navFrom;
    }

    public void show() {
        // Only the first result is used. Any failure, including one thrown while handling the
        // result, shows the error toast.
        DeviceUtils.withSchedulers(FlipboardManager.getInstance().getApiClient().getService().getBoardsByIds(board.getBoardId()))
                .doOnNext(response -> showSources(response.getResults().get(0)))
                .doOnError(error -> activity.getToaster().showError(activity.getString(R.string.edit_board_description_error)))
                .safeSubscribe(new QuietObserver<>());
    }

    private void showSources(TocSection boardInfo) {
        List<TocSection> sources = boardInfo.getSubsections();
        CharSequence[] titles = new CharSequence[sources.size()];
        // titles and kept are parallel to sources, and every source starts ticked.
        boolean[] kept = new boolean[sources.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = sources.get(i).getTitle();
            kept[i] = true;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.action_sheet_edit_sources)
                .setMultiChoiceItems(titles, kept, (d, which, checked) -> kept[which] = checked)
                .setPositiveButton(R.string.save, (d, which) -> {
                    // Example: with three sources and the second unticked, removed holds only the
                    // second source's remote id.
                    List<String> removed = new ArrayList<>();
                    for (int i = 0; i < kept.length; i++) {
                        if (!kept[i]) {
                            removed.add(sources.get(i).getRemoteid());
                        }
                    }
                    // When nothing is unticked, no request is sent. Errors show a toast, and
                    // success shows nothing.
                    if (!removed.isEmpty()) {
                        DeviceUtils.withSchedulers(FlipboardManager.getInstance().getApiClient().getService()
                                .updateBoardSections(boardInfo.getBoardId(), Collections.emptyList(), removed, boardInfo.getVersion()))
                                .doOnError(error -> activity.getToaster().showError(activity.getString(R.string.edit_board_description_error)))
                                .safeSubscribe(new QuietObserver<>());
                    }
                })
                .setNegativeButton(R.string.cancel_button, null)
                .create();
        activity.showDialogSafely(dialog);
    }
}
