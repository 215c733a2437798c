/*
 * When invoked, records the share target with the activity's share manager, then marks the item as
 * shared.
 */
package flipboard.util

import flipboard.activities.BaseActivity
import flipboard.model.FeedItem

class ShareItemAction(
        private val activity: BaseActivity,
        private val shareTarget: String,
        private val item: FeedItem): () -> Unit {
    override fun invoke() {
        activity.shareManager.recordShare(shareTarget)
        item.setShared()
    }
}
