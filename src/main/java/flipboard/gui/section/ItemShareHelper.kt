/*
 * Opens a feed item in a Chrome Custom Tab that carries share and comments actions, and records
 * usage around the visit. openInCustomTab builds the tab through the private helpers, each of
 * which wraps a target activity in a PendingIntent. It then logs an item-enter event and arms the
 * activity's timeSpentCallback with a start timestamp before launching. The time-spent report is
 * sent only when the activity later runs that callback. shouldUseCustomTabs exposes the user
 * preference that callers can check before choosing this path.
 */
package flipboard.gui.section

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import resources.AnimRes
import resources.DrawableIds
import resources.StringIds
import resources.ThemeAttrs
import share.ShareTextBuilder
import ui.CustomTabLauncher
import flipboard.activities.BaseActivity
import flipboard.activities.CommentsActivity
import flipboard.activities.ShareActivity
import flipboard.model.FeedItem
import flipboard.service.FlipboardManager
import flipboard.service.PreferenceStore
import flipboard.service.Section
import flipboard.social.IntentShareActivity
import flipboard.toolbox.usage.UsageEvent
import flipboard.toolbox.usage.UsageEvent.CommonEventData
import flipboard.toolbox.usage.UsageEvent.EventAction
import flipboard.toolbox.usage.UsageEvent.EventCategory
import items.UnboxedItem
import util.DeviceUtils
import util.withMutability
import analytics.UsageEvents

object ItemShareHelper {
    /**
     * Rasterizes a drawable at its intrinsic size for APIs that take a Bitmap; the drawable must
     * report a positive intrinsic width and height, or createBitmap throws.
     */
    private fun drawableToBitmap(context: Context, resId: Int): Bitmap {
        val drawable = DeviceUtils.getDrawable(context, resId)
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds fill the whole canvas, so the drawable is drawn at the full bitmap size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun commentsPendingIntent(activity: BaseActivity, section: Section, item: FeedItem, navFrom: String, uiEventFilter: UsageEvent.Filter?): PendingIntent {
        val commentsIntent = CommentsActivity.createIntent(activity, section, item, navFrom, false, uiEventFilter)
        // FLAG_CANCEL_CURRENT cancels any earlier matching pending intent first, so extras from a
        // previously shown item are not reused.
        return PendingIntent.getActivity(
                activity.applicationContext, 7777, commentsIntent,
                PendingIntent.FLAG_CANCEL_CURRENT.withMutability(false)
        )
    }

    private fun sharePendingIntent(activity: BaseActivity, url: String): PendingIntent {
        return PendingIntent.getActivity(
                activity.applicationContext, 7777, Intent(activity, ShareActivity::class.java).apply {
            putExtra(Intent.EXTRA_TEXT, url)
            // The origin is fixed to detail here, whatever navFrom the caller passed to
            // openInCustomTab.
            putExtra("flipboard.extra.navigating.from", "detail")
            putExtra("flipboard.extra.from.custom.tab", true)
        },
                PendingIntent.FLAG_CANCEL_CURRENT.withMutability(false)
        )
    }

    private fun intentSharePendingIntent(
            activity: BaseActivity,
            item: UnboxedItem<FeedItem>,
            section: Section,
            navFrom: String
    ): PendingIntent {
        val shareIntent = IntentShareActivity.createIntent(activity, section, item, navFrom)
        return PendingIntent.getActivity(
                activity.applicationContext,
                7777,
                shareIntent,
                PendingIntent.FLAG_CANCEL_CURRENT.withMutability(false)
        )
    }

    fun openInCustomTab(
            item: UnboxedItem<FeedItem>,
            section: Section,
            activity: BaseActivity,
            isMagazinePosition: Boolean,
            view: View?,
            navFrom: String,
            uiEventFilter: UsageEvent.Filter?
    ) {
        val shareIcon = drawableToBitmap(activity, DrawableIds.ic_share_android)
        val builder = CustomTabsIntent.Builder(activity.customTabsSession)
                .setToolbarColor(DeviceUtils.getThemeColor(activity, ThemeAttrs.colorPrimaryDark))

        // Slide animations are set only when the custom-tabs feature flag is on; otherwise no
        // start or exit animations are set.
        if (FlipboardManager.FeatureFlags.get().isCustomTabsEnabled) {
            builder.setStartAnimations(
                    activity,
                    AnimRes.slide_in_animation_left_start,
                    AnimRes.slide_in_animation_left_end
            )
            builder.setExitAnimations(
                    activity,
                    AnimRes.slide_out_animation_right_start,
                    AnimRes.slide_out_animation_right_end
            )
        }
        // The share button goes through IntentShareActivity, the text menu item goes through
        // ShareActivity with the bare item URL, and comments go through CommentsActivity with the
        // caller's navFrom and filter.
        val customTabsIntent = builder
                .setActionButton(
                        shareIcon,
                        activity.getString(StringIds.share_action),
                        intentSharePendingIntent(activity, item, section, "detail")
                )
                .addMenuItem(activity.getString(StringIds.share_text), sharePendingIntent(activity, item.url))
                .addMenuItem(
                        activity.getString(StringIds.comments),
                        commentsPendingIntent(activity, section, item.value, navFrom, uiEventFilter)
                )
                .setCloseButtonIcon(drawableToBitmap(activity, DrawableIds.ic_back_arrow_mask))
                .setSecondaryToolbarColor(DeviceUtils.getThemeColor(activity, ThemeAttrs.sectionHeaderBackground))
                .build()

        // The enter event is sent before launch; target_id gets the topic tag, or null when the
        // item has no topic section link.
        val event: UsageEvent = UsageEvents.create(
                EventCategory.item, EventAction.enter, section, item.value, null
        )
        val sectionLink = item.value.topicSectionLink
        event.set(CommonEventData.target_id, sectionLink?.topicTag)
        event.set(CommonEventData.nav_from, navFrom)
        if (uiEventFilter != null) {
            event.set(CommonEventData.filter, uiEventFilter)
        }
        event.submit(true)
        // elapsedRealtime is monotonic, so wall-clock changes cannot skew the duration; for
        // example, a start of 10000 and a callback at 25000 report 15000 ms to both the tracker
        // and the viewed event.
        val start = SystemClock.elapsedRealtime()
        // Reports the time spent since the tab was opened
        activity.timeSpentCallback = Runnable {
            val timeSpentInMs = SystemClock.elapsedRealtime() - start
            MetricsTracker.instance.track(TimeSpentMetric(section.sectionId, timeSpentInMs))
            val entryExitEvent = UsageEvents.create(EventCategory.item, EventAction.viewed, section, item.value, null)
            entryExitEvent.set(CommonEventData.time_spent, timeSpentInMs)
            entryExitEvent.submit()
        }
        val shareText = ShareTextBuilder.build(item)
        // Prefers the dedicated share URL and falls back to the plain item URL when it is null.
        val targetUrl = item.shareUrl ?: item.url
        val targetUri = Uri.parse(targetUrl)

        // The lambda passed to the launcher ignores both its arguments and opens the item through
        // ArticleNavigator with the same section, view, position flag and navFrom.
        CustomTabLauncher.launch(activity, customTabsIntent, targetUri, shareText) { _, _ ->
            ArticleNavigator.openItem(item, section, null, activity, isMagazinePosition, view, navFrom)
        }
    }

    /**
     * Read from preferences on every access, and false when the key has never been set.
     */
    val shouldUseCustomTabs: Boolean
        get() = PreferenceStore
                .getPrefs()
                .getBoolean("pref_key_use_chrome_custom_tabs", false)
}
