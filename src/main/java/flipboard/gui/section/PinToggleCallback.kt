/*
 * Handles the pin service's result: on success it flips the item's pinned flag, mirrors it on the
 * section and shows the new state in a toast; on error it shows a failure toast.
 */
package flipboard.gui.section

import resources.StringIds
import flipboard.activities.BaseActivity
import flipboard.model.FeedItem
import flipboard.service.ItemPinService
import flipboard.service.Section

class PinToggleCallback(
    private val item: FeedItem,
    private val section: Section,
    private val activity: BaseActivity,
) : ItemPinService.PinActionCallback {
    override fun onSuccess() {
        // The flag is flipped before branching, so both the branch and the toast reflect the new
        // state.
        item.pinned = !item.pinned
        if (item.pinned) {
            section.addPinnedItem(item.id)
        } else {
            section.removePinnedItem()
        }
        activity.toaster().showMessage(
            activity.getString(if (item.pinned) StringIds.item_pinned else StringIds.item_unpinned)
        )
    }

    override fun onError() {
        activity.toaster().showError(activity.getString(StringIds.pin_failed))
    }
}
