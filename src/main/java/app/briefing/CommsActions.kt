/*
 * Records what the user did with in-app messages and tips under one preference flag per id, and
 * reports exits as usage events. Both the primary action and dismissal go through report, which
 * sets the flag before submitting the event. showTip reads the same flag, so each tip shows only
 * once.
 */
package app.briefing

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import flipboard.activities.BaseActivity
import flipboard.service.FlipboardManager
import flipboard.toolbox.usage.UsageEvent
import resources.R as ResR

/**
 * What the user does with the app's messages to them ("user comms": edu sheets and tips). Each is
 * reported, and a comm or tip the user has acted on or dismissed is remembered as seen.
 */
object CommsActions {

    /** The user took the comm's action: it is reported and the comm's screen closes. */
    fun onPrimaryAction(userCommId: String, activity: BaseActivity, screenName: String) {
        report(userCommId, "primary_action", screenName)
        // The report runs before the screen finishes.
        activity.finish()
    }

    fun onDismissed(userCommId: String) {
        report(userCommId, "dismiss", null)
    }

    /**
     * False until report or showTip has stored the flag for this id.
     */
    fun isSeen(userCommId: String): Boolean =
        FlipboardManager.getInstance().preferences.getBoolean("comm_seen_$userCommId", false)

    /** Shows the tip next to the anchor once; later calls for a seen tip do nothing. */
    fun showTip(activity: Activity, tipId: String, anchor: View, text: String?, xOffset: Int?, onShown: (() -> Unit)?, onDismissed: (() -> Unit)?) {
        // A finishing activity gets no popup, and the tip is not marked seen in that case.
        if (isSeen(tipId) || activity.isFinishing) return
        val label = TextView(activity).apply {
            setText(text ?: activity.getString(ResR.string.follow_tab_tip))
            setPadding(24, 16, 24, 16)
            setBackgroundColor(0xFF202124.toInt())
            setTextColor(0xFFFFFFFF.toInt())
        }
        val popup = PopupWindow(label, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setOnDismissListener {
            // With a String argument, this call can only mean this object's onDismissed, which
            // records a dismiss event. The caller's callback of the same name runs after it.
            onDismissed(tipId)
            onDismissed?.invoke()
        }
        popup.showAsDropDown(anchor, xOffset ?: 0, 0)
        // The tip is marked seen as soon as it shows, before any dismissal.
        FlipboardManager.getInstance().preferences.edit().putBoolean("comm_seen_$tipId", true).apply()
        onShown?.invoke()
    }

    /** Java's call of showTip with the last four arguments left out (mask 120). */
    @JvmStatic
    fun `showTip$default`(actions: CommsActions, activity: Activity, tipId: String, anchor: View, text: String?, xOffset: Int?,
                          onShown: (() -> Unit)?, onDismissed: (() -> Unit)?, mask: Int, marker: Any?) =
        actions.showTip(activity, tipId, anchor, if (mask and 8 != 0) null else text, if (mask and 16 != 0) null else xOffset,
            if (mask and 32 != 0) null else onShown, if (mask and 64 != 0) null else onDismissed)

    /**
     * Sets the seen flag first, then sends an exit event with the id as type, the method string
     * and the screen name, which is null for dismissals.
     */
    private fun report(userCommId: String, method: String, screenName: String?) {
        FlipboardManager.getInstance().preferences.edit().putBoolean("comm_seen_$userCommId", true).apply()
        UsageEvent.create(UsageEvent.EventAction.exit, UsageEvent.EventCategory.user_comm)
            .set(UsageEvent.CommonEventData.type, userCommId)
            .set(UsageEvent.CommonEventData.method, method)
            .set(UsageEvent.CommonEventData.nav_from, screenName)
            .submit()
    }
}
