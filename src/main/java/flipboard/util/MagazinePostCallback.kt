/*
 * Serves as the magazine target when flipping a feed item into magazines. createMagazine opens the
 * create-magazine dialog and hands the new magazine id to the caller's callback. onMagazinesPosted
 * then, for each posted magazine, marks it recently used, opens its section if the account store
 * knows it, flags a refresh, submits a flip task and shows a toast, and finally tracks one flip
 * metric for the item's flint ad.
 */
package flipboard.util

import com.flipboard.data.models.Magazine
import flipboard.activities.BaseActivity
import flipboard.gui.ToastUtil
import flipboard.gui.board.BoardDialogs
import flipboard.gui.board.FlipTask
import flipboard.io.MagazineRepository
import flipboard.model.FeedItem
import flipboard.service.AdManager
import flipboard.service.FlipboardManager
import flipboard.service.Section
import flipboard.service.SectionNavigator
import flipboard.toolbox.usage.UsageEvent
import resources.R
import magazines.MagazineTarget

class MagazinePostCallback(
    private val activity: BaseActivity,
    private val referrer: String,
    private val title: String,
    private val feedItem: FeedItem,
    private val flipFromSection: Boolean,
    private val section: Section,
    private val filter: UsageEvent.Filter
) : MagazineTarget {
    /**
     * Has no setup work.
     */
    override fun prepare() {
    }
    override fun createMagazine(onCreatedCallback: (String?) -> Unit) {
        BoardDialogs.showCreateMagazineDialog(activity, false, referrer, title, { requestCode, _, data ->
            if (requestCode == 1338) {
                // The !! throws NullPointerException if the result Intent is null.
                onCreatedCallback.invoke(data!!.getStringExtra("magazine_id"))
            }
        })
    }

    override fun onMagazinesPosted(magazinesPosted: List<Magazine>, addedRoot: Boolean, magazinePosition: Int) {
        for (magazine in magazinesPosted) {
            MagazineRepository.markRecentlyUsed(magazine.magazineId)
            FlipboardManager.instance.run {
                val magazineSection = accountStore.findSection(magazine.sectionId)
                if (magazineSection != null) {
                    SectionNavigator.open(magazineSection, false, false)
                }
                accountStore.setNeedsRefresh(true)
                // Runs once per magazine, so posting to two magazines submits two flip tasks with
                // the same item, addedRoot and position.
                FlipTask.create(magazine, flipFromSection, section, feedItem, referrer, filter, addedRoot, magazinePosition).submit(true)

                // flipped_into_format is filled with the magazine title, giving one toast per
                // magazine.
                ToastUtil.showMessage(activity, String.format(activity.getString(R.string.flipped_into_format), magazine.title))
            }
        }
        // Tracked once per call rather than per magazine, and only when the item has a flint ad
        // with metric values; this@flintAd passes the ad itself.
        feedItem.flintAd?.run flintAd@{
            metricValues?.run {
                AdManager.trackMetric(this.flip, this@flintAd, true, false)
            }
        }
    }
}
