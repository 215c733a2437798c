/*
 * Helpers for board editing: the title-edit description string, a magazine-exit usage event that
 * records one edit and its success flag, and closing the delete progress dialog.
 */
package flipboard.gui.board;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import flipboard.activities.BaseActivity;
import flipboard.service.Section;
import flipboard.toolbox.usage.UsageEvent;
import resources.R;

/** Reports board edits, and closes the board dialogs an edit left open. */
final class BoardAnalytics {
    private BoardAnalytics() {}

    static int titleEditDescription() {
        return R.string.magazine_editing_edit_description;
    }

    static void trackEdit(Section section, UsageEvent.EventDataType type, UsageEvent.MethodEventData method, String navFrom, int success) {
        // A null method leaves the method field null; success is the 1 or 0 that BoardActions
        // passes.
        UsageEvent.create(UsageEvent.EventAction.exit, UsageEvent.EventCategory.magazine)
                .set(UsageEvent.CommonEventData.type, type)
                .set(UsageEvent.CommonEventData.section_id, section.getRemoteId())
                .set(UsageEvent.CommonEventData.method, method != null ? method.method : null)
                .set(UsageEvent.CommonEventData.nav_from, navFrom)
                .set(UsageEvent.CommonEventData.success, success)
                .submit();
    }

    /** Closes the delete progress that a failed delete leaves up. */
    static void dismissDialog(BaseActivity activity) {
        Fragment loading = activity.getSupportFragmentManager().findFragmentByTag("delete_board_loading");
        // instanceof also rejects a missing fragment. The isAlive check skips dismissal on a
        // finished activity, and dismissAllowingStateLoss works even after the state was saved.
        if (loading instanceof DialogFragment && activity.isAlive()) {
            ((DialogFragment) loading).dismissAllowingStateLoss();
        }
    }
}
