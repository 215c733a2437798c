/*
 * Handles the answers of a flag-content dialog. On confirm it can remove the item from the account
 * store, then posts a FLAGGED_ITEM event and sends either a report-user call (for section covers)
 * or a flag-item call, on the io scheduler, with FlagSuccessConsumer and FlagErrorConsumer logging
 * the outcome. The optional click listeners run afterwards with a null view: positiveListener on
 * confirm, negativeListener on both decline and cancel.
 */
package flipboard.util

import android.view.View
import androidx.fragment.app.DialogFragment
import dialogs.DialogListener
import flipboard.model.FeedItem
import flipboard.model.flapresponse.FlipboardBaseResponse
import flipboard.service.AccountStore
import flipboard.service.FlipboardManager
import flipboard.service.Section
import io.reactivex.Observable
import rx.lifecycle.QuietObserver
import io.reactivex.schedulers.Schedulers

class FlagDialogListener(private val hideItem: Boolean,
                         private val feedItem: FeedItem,
                         private val section: Section,
                         private val reason: String,
                         private val positiveListener: View.OnClickListener?,
                         private val negativeListener: View.OnClickListener?) : DialogListener() {
    override fun onPositive(dialog: DialogFragment) {

        if (hideItem) {
            FlipboardManager.instance.accountStore.removeItem(feedItem)
        }

        FlipboardManager.instance.run {
            accountStore.eventBus.post(AccountStore.ItemEvent(AccountStore.EventType.FLAGGED_ITEM, feedItem))

            // The item's own report section id wins; when it is null the current section's id is
            // used.
            val actUponGroupId = feedItem.sectionIdToReportWhenFlagged ?: section.sectionId()

            val socialActivityId = feedItem.socialActivityId
            val call: Observable<FlipboardBaseResponse>

            if (feedItem.isSectionCover) {
                call = apiClient.socialApi.reportUser(feedItem.userid, actUponGroupId)
            } else {
                call = apiClient.socialApi.flagItemType(socialActivityId,
                        actUponGroupId,
                        feedItem.sourceURL,
                        if (section.isGroup) "reportGroupPost" else reason)
            }
            // Subscribing on the io scheduler returns without waiting, so positiveListener below
            // runs before the response arrives.
            call.subscribeOn(Schedulers.io())
                    .doOnNext(FlagSuccessConsumer(socialActivityId))
                    .doOnError(FlagErrorConsumer(socialActivityId))
                    .safeSubscribe(QuietObserver())
        }

        positiveListener?.let {
            it.onClick(null)
        }
    }

    override fun onNegative(dialog: DialogFragment) {
        negativeListener?.let {
            it.onClick(null)
        }
    }

    /**
     * Cancelling is treated the same as a decline.
     */
    override fun onCancel(dialog: DialogFragment) {
        negativeListener?.let {
            it.onClick(null)
        }
    }
}
