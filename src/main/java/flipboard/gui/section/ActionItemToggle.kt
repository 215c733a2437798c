/*
 * Flips an action row's selection on tap, restyles its title and checkmark, and keeps the
 * caller-owned selectedItems set in step with the indicator's new state.
 */
package flipboard.gui.section

import android.view.View
import app.briefing.ActionItemViewHolder
import resources.ColorRes
import resources.ThemeAttrs
import flipboard.activities.BaseActivity
import util.DeviceUtils

class ActionItemToggle(
    private val activity: BaseActivity,
    private val selectedItems: MutableSet<SectionActions.SectionActionItem>,
    private val actionItem: SectionActions.SectionActionItem,
) : (ActionItemViewHolder) -> Unit {
    override fun invoke(holder: ActionItemViewHolder) {
        holder.selectionIndicator.apply {
            // Everything below reads the flipped value, so this toggle must come first.
            isSelected = !isSelected
            holder.titleView.setTextColor(
                if (isSelected) DeviceUtils.getThemeColor(activity, ThemeAttrs.selectedTextColor)
                else DeviceUtils.getColor(activity, ColorRes.unselected_text)
            )
            holder.checkmark.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

            // Because selectedItems is a set, a repeated add, or removing an item that is absent,
            // is harmless.
            if (isSelected) selectedItems.add(actionItem)
            else selectedItems.remove(actionItem)
        }
    }
}
