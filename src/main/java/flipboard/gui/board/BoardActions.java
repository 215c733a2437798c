/*
 * Applies edits to the user's sections and logs each outcome. applyUpdate subscribes to a server
 * update, logs a usage event with success 1 for each result or 0 on error, and shows a toast.
 * deleteSection works only on the local account store and then posts a change message. The
 * overloads that take a mask change one argument by a mask bit and delegate.
 */
package flipboard.gui.board;

import flipboard.activities.BaseActivity;
import flipboard.io.BoardResult;
import flipboard.service.AccountStore;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import flipboard.service.SectionDeletedMessage;
import flipboard.toolbox.usage.UsageEvent;
import io.reactivex.Observable;
import resources.R;
import rx.lifecycle.QuietObserver;
import utils.DeviceUtils;

/** Carries out a change to the user's sections and tells the user and the usage log how it went. */
public final class BoardActions {
    private BoardActions() {}

    public static void applyUpdate(Observable<BoardResult> update, BaseActivity activity, String navFrom, Section section,
            UsageEvent.EventDataType type, UsageEvent.MethodEventData method, String target, boolean silent) {
        DeviceUtils.withSchedulers(update).doOnNext(result -> {
            BoardAnalytics.trackEdit(section, type, method, navFrom, 1);
            if (!silent) {
                // result.onHome picks the message: added to home when true, removed otherwise.
                activity.getToaster().showSuccess(activity.getString(result.onHome ? R.string.added_to_home : R.string.removed_from_home));
            }
        }).doOnError(error -> {
            BoardAnalytics.trackEdit(section, type, method, navFrom, 0);
            // The error toast shows even when silent is true; silent only hides the success toast.
            activity.getToaster().showError(activity.getString(R.string.edit_contents_msg_header));
        }).safeSubscribe(new QuietObserver<>());
    }

    /** With mask bit 64 set, the outcome is shown to the user. */
    public static void applyUpdate(Observable<BoardResult> update, BaseActivity activity, String navFrom, Section section,
            UsageEvent.EventDataType type, UsageEvent.MethodEventData method, String target, boolean silent, int mask, Object marker) {
        // Example: mask 64 with silent true gives (64 & 64) == 0 as false, so the toast shows;
        // mask 0 keeps silent as passed.
        applyUpdate(update, activity, navFrom, section, type, method, target, (mask & 64) == 0 && silent);
    }

    /** Takes a section that is not a board (a magazine of the user's) out of the user's sections. */
    public static void deleteSection(BaseActivity activity, Section section, UsageEvent.MethodEventData method, String navFrom, Object onDeleted) {
        AccountStore user = FlipboardManager.getInstance().getAccountStore();
        // The section is found by remote id in the store and removed before the message is posted,
        // so listeners see the list without it.
        user.getSections().remove(user.getSection(section.getRemoteId()));
        BoardAnalytics.trackEdit(section, UsageEvent.EventDataType.delete, method, navFrom, 1);
        AccountStore.changes.post(new SectionDeletedMessage(user, section));
    }

    /** With mask bit 16 set, no callback follows the delete. */
    public static void deleteSection(BaseActivity activity, Section section, UsageEvent.MethodEventData method, String navFrom, Object onDeleted, int mask, Object marker) {
        // Example: mask 16 passes null, and mask 0 passes onDeleted on.
        deleteSection(activity, section, method, navFrom, (mask & 16) != 0 ? null : onDeleted);
    }
}
