/*
 * Ignores the tapped holder and tells the callback that no action was chosen and dismissal is
 * requested.
 */
package flipboard.gui.section

import app.briefing.ActionItemViewHolder

internal class ActionItemDismiss(
    private val callback: (actionChosen: Boolean, dismiss: Boolean) -> Unit
) : (ActionItemViewHolder) -> Unit {
    override fun invoke(holder: ActionItemViewHolder) {
        callback.invoke(false, true)
    }
}
