/*
 * Error consumer for the owner branch of board deletion: it records a delete event with result 0
 * for the section, then calls BoardAnalytics.dismissDialog for the activity. accept casts its
 * argument to Throwable, which doOnError supplies; the throwable itself is never inspected.
 */
package flipboard.gui.board;

import flipboard.activities.BaseActivity;
import flipboard.service.Section;
import flipboard.toolbox.usage.UsageEvent;

import io.reactivex.functions.Consumer;

/**
 * Tracks a failed board removal and notifies the activity.
 */
final class DeleteBoardErrorHandler<T> implements Consumer {
    final Section section;
    final UsageEvent.MethodEventData data;
    final String navFrom;
    final BaseActivity activity;

    DeleteBoardErrorHandler(Section section,
                            UsageEvent.MethodEventData data,
                            String navFrom,
                            BaseActivity activity) {
        this.section = section;
        this.data = data;
        this.navFrom = navFrom;
        this.activity = activity;
    }

    public final void handleDeleteError(Throwable throwable) {
        BoardAnalytics.trackEdit(section, UsageEvent.EventDataType.delete, data, navFrom, 0);
        BoardAnalytics.dismissDialog(activity);
    }

    @Override public void accept(Object value) {
        handleDeleteError((Throwable) value);
    }
}
