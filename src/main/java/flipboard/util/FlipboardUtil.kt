/*
 * Hands item and comment actions from views on to navigation and to the API. openItem chooses
 * between a Custom Tab and the in-app article view. deleteCommentary and ReportHelper.reportItem
 * send requests through the shared manager's API client on the IO scheduler and subscribe with a
 * QuietObserver. They return nothing, so callers never see the server's answer.
 */
package flipboard.util

import android.view.View
import extension.subscribeOnIo
import flipboard.activities.BaseActivity
import flipboard.gui.section.ArticleNavigator
import flipboard.gui.section.ItemShareHelper
import flipboard.model.Commentary
import flipboard.model.FeedItem
import flipboard.service.FlipboardManager
import flipboard.service.Section
import items.UnboxedItem
import rx.lifecycle.QuietObserver

/** Opening items, reporting and deleting comments. */
object FlipboardUtil {
    @JvmField
    val log: Logger = Logger.create("flipboard-util")

    /** Told when a comment is gone. */
    interface CommentaryActionCallback {
        fun onDeleted()
    }

    /** Opens the item in a Custom Tab when the user chose them, else in the app. */
    @JvmStatic
    fun openItem(activity: BaseActivity, container: Any?, section: Section, item: FeedItem, navFrom: String, view: View?, index: Int = -1) {
        val unboxed = UnboxedItem.of(item)
        // The setting is read on each call, so a change applies to the next item opened. Both
        // paths get the same unboxed item, section and navFrom.
        if (ItemShareHelper.shouldUseCustomTabs) {
            ItemShareHelper.openInCustomTab(unboxed, section, activity, false, view, navFrom, null)
        } else {
            ArticleNavigator.openItem(unboxed, section, null, activity, false, view, navFrom)
        }
    }

    /** Deletes the user's comment on the item. */
    @JvmStatic
    fun deleteCommentary(commentary: Commentary, section: Section, item: FeedItem, view: View?) {
        // The request is keyed by the item's socialActivityId and the comment's id; subscribeOnIo
        // moves the network call off the calling thread.
        FlipboardManager.getInstance().apiClient.service.removeReply(item.socialActivityId, commentary.id)
            .subscribeOnIo()
            .subscribe(QuietObserver())
    }

    /** Reports a user of the section. */
    object ReportHelper {
        @JvmStatic
        fun reportItem(targetId: String, section: Section, activity: BaseActivity, reason: String) {
            // Sends the target id with the section's id. observeOn moves the answer to the main
            // thread before ReportSuccessCheck or ReportErrorToast run, so the activity's UI may
            // be touched from either.
            FlipboardManager.getInstance().apiClient.service.reportUser(targetId, section.sectionId())
                .subscribeOnIo()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(ReportSuccessCheck)
                .doOnError(ReportErrorToast(activity))
                .subscribe(QuietObserver())
        }
    }
}
