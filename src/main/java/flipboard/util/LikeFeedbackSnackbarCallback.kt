/*
 * Records a usage event whenever the like feedback snackbar is dismissed, whatever the dismiss
 * reason.
 */
package flipboard.util

import com.google.android.material.snackbar.Snackbar
import flipboard.toolbox.usage.UsageEvent
import kotlin.jvm.internal.Ref

class LikeFeedbackSnackbarCallback(private val startTime: Long, val ref : Ref.BooleanRef) : Snackbar.Callback() {
    override fun onDismissed(snackbar: Snackbar?, dismissEvent: Int) {
        super.onDismissed(snackbar, dismissEvent)

        // Builds an exit event in the user_comm category marked as a snackbar direct response;
        // time_spent is milliseconds since startTime, so shown at 1000 and dismissed at 4500 gives
        // 3500, and submit sends it.
        UsageEvent.create(UsageEvent.EventAction.exit, UsageEvent.EventCategory.user_comm).apply {

            set(UsageEvent.CommonEventData.type, UsageEvent.EventDataType.direct_response)
            set(UsageEvent.CommonEventData.display_style, UsageEvent.DisplayStyle.snackbar)
            set(UsageEvent.CommonEventData.item_type, UsageEvent.ItemType.like_feedback_snackbar)
            set(UsageEvent.CommonEventData.time_spent, System.currentTimeMillis() - startTime)

            // The BooleanRef is shared with its creator, so its value is read at dismiss time;
            // when false no target_id is set.
            if (ref.element) {
                set(UsageEvent.CommonEventData.target_id, UsageEvent.TargetId.accept)
            }
        }.submit()
    }
}
