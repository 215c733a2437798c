/*
 * Routes three briefing actions (opening the app, opening a section, sharing an item) to one of
 * three places, chosen by the shouldRedirectToFlipboard setting and by whether the flipboard.app
 * package is installed. With redirection off, the work stays inside this app. With it on, the
 * installed package is launched by explicit class, deep link or share alias, and otherwise its
 * Play Store listing opens. Each launch of an external app or the store is followed by
 * logOpenEvent with the chosen target, and openFlipboard also logs its in-app launch.
 */
package app.briefing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import res.AnimRes
import com.flipboard.data.models.ValidSectionLink
import flipboard.activities.BaseActivity
import flipboard.activities.LaunchActivity
import flipboard.gui.section.SectionActionHandler
import flipboard.gui.section.SectionActionParams.FeedItemParams
import flipboard.gui.section.SectionConfig
import flipboard.gui.section.SectionLinkLauncher
import flipboard.model.Ad
import flipboard.model.FeedItem
import flipboard.service.FlipboardManager
import flipboard.service.Section
import flipboard.toolbox.usage.UsageEvent
import flipboard.toolbox.usage.UsageEvent.TargetId
import util.DeviceUtils

object BriefingLauncher {

    @JvmStatic
    fun openFlipboard(context: Context, navFrom: String, campaign: String) {
        val intent: Intent
        val targetId: TargetId

        // With redirection off, the app's own launch screen opens and is still logged, with the
        // briefing target.
        if (!FlipboardManager.getInstance().getSettings().shouldRedirectToFlipboard()) {
            intent = LaunchActivity.createIntent(context, navFrom)
            targetId = TargetId.briefing
        } else if (DeviceUtils.isPackageInstalled(context.packageManager, "flipboard.app")) {
            intent = Intent().apply {
                // NEW_TASK with CLEAR_TASK starts the other app in a fresh task and discards any
                // back stack it already had.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                setClassName("flipboard.app", "flipboard.activities.LaunchActivityAlias")
            }
            targetId = TargetId.flipboard
        } else {
            intent = buildPlayStoreIntent(campaign)
            targetId = TargetId.play_store
        }

        // Logging comes after startActivity, so if the launch throws (for example
        // ActivityNotFoundException), no event is recorded.
        context.startActivity(intent)
        logOpenEvent(targetId, navFrom)
    }

    @JvmStatic
    fun openSectionLink(
        activity: Activity,
        sectionLink: ValidSectionLink,
        isOverlay: Boolean,
        navFrom: String,
        navInstanceId: String? = null,
        navFromInstanceId: String? = null,
        ad: Ad? = null,
        section: Section? = null,
        campaign: String = "briefing_plus_unknown"
    ) {
        if (!FlipboardManager.getInstance().getSettings().shouldRedirectToFlipboard()) {
            openSectionInActivity(sectionLink, ad, section, activity, navFrom, navInstanceId, navFromInstanceId)
            return
        }

        if (DeviceUtils.isPackageInstalled(activity.packageManager, "flipboard.app")) {
            Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // The deep link is the showSection path with the value of sectionLink.i()
                // appended, and setPackage keeps it from resolving to any other handler.
                data = Uri.parse("flipboard://showSection/" + sectionLink.i())
                setPackage("flipboard.app")
                activity.startActivity(this)
            }
            logOpenEvent(TargetId.flipboard, navFrom)
        } else if (isOverlay) {
            openSectionInActivity(sectionLink, ad, section, activity, navFrom, navInstanceId, navFromInstanceId)
        } else {
            activity.startActivity(buildPlayStoreIntent(campaign))
            logOpenEvent(TargetId.play_store, navFrom)
        }
    }

    @JvmStatic
    private fun openSectionInActivity(sectionLink: ValidSectionLink, ad: Ad?, section: Section?, activity: Activity, navFrom: String, navInstanceId: String?, navFromInstanceId: String?) {
        // The trailing block calls putExtra so the launched screen receives
        // extra_launched_from_samsung set to true.
        SectionLinkLauncher.from(sectionLink, ad, section).open(activity, navFrom, navInstanceId, navFromInstanceId) {
            putExtra("extra_launched_from_samsung", true)
        }
        // The custom open animation is applied right after the launch, so it replaces the default
        // transition for that start.
        activity.overridePendingTransition(AnimRes.openEnter, AnimRes.openExit)
    }

    private fun buildPlayStoreIntent(campaign: String): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details").buildUpon().apply {
                appendQueryParameter("id", "flipboard.app")
                // mapOf keeps insertion order, so a campaign of "x" yields
                // "utm_source=briefing&utm_medium=briefing_plus&utm_campaign=x", which is then
                // percent-encoded as the single referrer value.
                val referrer = mapOf("utm_source" to "briefing", "utm_medium" to "briefing_plus", "utm_campaign" to campaign)
                    .entries.joinToString(separator = "&") { entry -> "${entry.key}=${entry.value}" }
                appendQueryParameter("referrer", referrer)
            }.build()
            // The intent is limited to the Play Store package, so without that app startActivity
            // finds no target.
            setPackage("com.android.vending")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    private fun logOpenEvent(targetId: TargetId, navFrom: String) {
        // Each event carries the target and nav_from, and submit is called inside run so the event
        // is sent as soon as it is filled.
        UsageEvent.create(UsageEvent.EventAction.open_flipboard, UsageEvent.EventCategory.general).run {
            set(UsageEvent.CommonEventData.target_id, targetId)
            set(UsageEvent.CommonEventData.nav_from, navFrom)
            submit()
        }
    }

    fun shareItem(
        activity: BaseActivity,
        item: FeedItem,
        view: View?,
        clickedView: View?,
        navFrom: String,
        campaign: String) {

        val intent: Intent
        val targetId: TargetId

        // With redirection off, the in-app share flow handles the item and no open event is
        // logged.
        if (!FlipboardManager.getInstance().getSettings().shouldRedirectToFlipboard()) {
            SectionActionHandler.share(SectionConfig(activity, null, navFrom), FeedItemParams(item, view, clickedView = clickedView))
            return
        }

        if (DeviceUtils.isPackageInstalled(activity.packageManager, "flipboard.app")) {
            intent = Intent(Intent.ACTION_SEND).apply {
                // Only the item's sourceURL is shared, as plain text, through the other app's
                // share alias activity.
                putExtra(Intent.EXTRA_TEXT, item.sourceURL)
                type = "text/plain"
                setClassName("flipboard.app", "flipboard.activities.ShareActivityAlias")
            }

            targetId = TargetId.flipboard
        } else {
            intent = buildPlayStoreIntent(campaign)
            targetId = TargetId.play_store
        }

        activity.startActivity(intent)
        logOpenEvent(targetId, navFrom)
    }
}
