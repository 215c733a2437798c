package flipboard.service

import alerts.AlertBuilder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import androidx.fragment.app.DialogFragment
import core.R
import dialogs.DialogListener
import dialogs.FailureDialog
import flipboard.activities.BaseActivity
import flipboard.activities.GenericFragmentActivity
import flipboard.activities.SectionActivity
import flipboard.activities.ServiceLoginActivity
import flipboard.activities.UpdateAccountActivity
import flipboard.gui.ConfirmDialog
import flipboard.model.FlapObjectResult
import flipboard.model.UserInfo
import flipboard.toolbox.usage.UsageEvent
import flipboard.util.Logger
import rx.lifecycle.QuietObserver
import social.ServiceType
import time.DurationUtil
import toolbox.DeviceUtils
import toolbox.StringUtil
import util.BriefingPrompt
import util.DialogUtil
import util.ProfileNavigator
import java.io.IOException

/**
 * Manages prompts for interacting with the app, such as app updates/upgrades, rate-me prompts, and prompts relating to social accounts.
 */
object AppPromptManager {

    /** The version code of the current running version. */
    private fun currentVersionCode(): Long {
        // Parses the running version name with the same parseVersion used for the configured
        // minimum and latest versions, so all three compare on one scale.
        return FlipboardManager.instance.run { parseVersion(currentVersionName) }
    }

    /** Check if the version code is below the minimum version that users are allowed to continue using. */
    private fun isBelowMinimumVersion(version: Long): Boolean {
        // A missing minimum means no version is ever treated as too old.
        val appMinimumVersion = setting().appMinimumVersion
        return appMinimumVersion != null &&
                FlipboardManager.instance.parseVersion(appMinimumVersion) > version
    }

    /** Check if the version code is below the latest version that is available. */
    private fun isBelowLatestVersion(version: Long): Boolean {
        // A missing latest version means no version is ever treated as out of date.
        val appLatestVersion = setting().appLatestVersion
        return appLatestVersion != null &&
                FlipboardManager.instance.parseVersion(appLatestVersion) > version
    }

    /**
     * Initiates login/authentication for a non-Flipboard service from the provided [flipboardActivity], optionally awaiting a result.
     *
     * @param serviceId the identifier of the service to log in to.
     * @param navFrom the string literal used to name the source section for the usage log.
     * @param entrySectionId the section id passed on to the login activity, if applicable
     * @param requestCode the request code used in the request
     * @param callback the activity result callback to be called when the login activity results, if applicable
     */
    @JvmStatic
    @JvmOverloads
    fun showServiceLogin(
        flipboardActivity: BaseActivity,
        serviceId: String,
        navFrom: String,
        entrySectionId: String? = null,
        requestCode: Int? = null,
        callback: BaseActivity.ResultCallback? = null) {

        // Mastodon opens a generic fragment screen instead of ServiceLoginActivity. entrySectionId
        // is not passed on in that case.
        val intent = if (serviceId == ServiceType.mastodon.name) {
            GenericFragmentActivity.newIntent(flipboardActivity, "Mastodon (beta)", 28, navFrom)
        } else {
            Intent(flipboardActivity, ServiceLoginActivity::class.java).apply {
                putExtra("service", serviceId)
                putExtra("extra_usage_login_opened_from", navFrom)
                // The extra is added only when a section id exists, so the receiver sees it absent
                // rather than null.
                if (entrySectionId != null) {
                    putExtra("extra_entry_section_id", entrySectionId)
                }
            }
        }

        // Both requestCode and callback are needed for a result. If either is missing, the login
        // starts without one and the callback is never called.
        if (requestCode != null && callback != null) {
            flipboardActivity.startActivityForResult(intent, requestCode, callback)
        } else {
            flipboardActivity.startActivity(intent)
        }
    }

    /**
     * Shows an upgrade dialog if the app version is too old, and flags the rate-me prompt once it is due.
     */
    fun showRateOrUpdatePrompt(activity: Activity) {
        val manager = FlipboardManager.instance
        val launchCount = manager.launchCount

        val appConfig = setting()
        val currentTime = System.currentTimeMillis()
        val sharedPrefs = manager.preferences
        // "rate_time" is shared. The upgrade branch writes it and the rate-me branch seeds it, so
        // one timestamp gates both prompts. This value is read before any write below.
        val lastUpgradeAlertTime = sharedPrefs.getLong("rate_time", 0)
        val updateAlertCount = sharedPrefs.getInt("update_alert_count", 0)
        // A maxUpdateAlerts of 0 or less means no cap. For example, with a max of 3 and a count of
        // 3, the upgrade dialog stops.
        val isDisplayUpdateOff = appConfig.maxUpdateAlerts > 0 && updateAlertCount >= appConfig.maxUpdateAlerts
        val appVersionCode = currentVersionCode()

        // Upgrade dialog, shown at most once a day
        if (!isDisplayUpdateOff
            && lastUpgradeAlertTime < currentTime - 86400000L
            && launchCount > appConfig.minLaunchesToDisplayUpdate
            && (isBelowLatestVersion(appVersionCode) || isBelowMinimumVersion(appVersionCode))
        ) {
            // The time and count are stored before showing the dialog. Another launch within
            // 86400000 ms (24 h) then skips it, even if this dialog is never answered.
            sharedPrefs.edit()
                .putLong("rate_time", currentTime)
                .putInt("update_alert_count", updateAlertCount + 1).apply()

            // Shown independently of the rate-me check below. Both can trigger in the same call.
            showUpgradeDialog(activity)
        }

        // Rate-me dialog
        val boostersCanShowNag = BriefingPrompt.canShowRatePrompt()
        var didTriggerRatePrompt = false

        // Rate-me is only considered when a rating URL is configured.
        if (appConfig.appRatingURL != null) {
            val rateState = sharedPrefs.getString("rate_state", null)
            val launchCountRequest = sharedPrefs.getInt("rate_launch", 0)
            // An explicit yes or no, or any signed-in account, ends rate-me prompting.
            val decided = "no" == rateState || "yes" == rateState || manager.accountStore.currentAccount != null

            // Decided users and users past the display limit get no update at all.
            if (decided || hasExceededRateMeLimit(sharedPrefs)) {
                // nothing
            } else if (lastUpgradeAlertTime == 0L) {
                // On first use "rate_time" is 0, so a baseline is recorded and nothing is shown
                // this time. For example, with a stored launch count of 5 and
                // minLaunchesToDisplayRateMe of 10, the prompt needs launchCount of at least 15.
                sharedPrefs.edit()
                    .putInt("rate_launch", launchCount)
                    .putLong("rate_time", currentTime).apply()
            } else {
                // After "later", a separate and typically longer wait applies, on top of the
                // regular minimum time.
                val later = rateState != null && "later" == rateState
                val mustWaitOnLater =
                    later && currentTime < lastUpgradeAlertTime + DurationUtil.toMillis(appConfig.minTimeToDisplayRateMeAfterRateLater)
                val canShowNag = currentTime >= lastUpgradeAlertTime + DurationUtil
                    .toMillis(appConfig.minTimeToDisplayRateMe)
                val enoughLaunches = launchCount >= launchCountRequest + appConfig.minLaunchesToDisplayRateMe

                // All four conditions must hold. The booster check is computed before the rate URL
                // is checked.
                didTriggerRatePrompt = !mustWaitOnLater && canShowNag && enoughLaunches && boostersCanShowNag
            }
        }

        if (didTriggerRatePrompt) {
            // This only flags the prompt through BriefingPrompt. No dialog is shown here and
            // "rate_me_shown_count" is not changed.
            BriefingPrompt.setRatePromptShown(true)
        }
    }

    fun hasExceededRateMeLimit(sharedPrefs: SharedPreferences): Boolean {
        // The count defaults to 0, so a maxTimesToDisplayRateMe of 0 or less always counts as
        // exceeded.
        return sharedPrefs.getInt("rate_me_shown_count", 0) >= setting().maxTimesToDisplayRateMe
    }

    /**
     * Asks the user to log in again to an external service, [serviceId], from [activity].
     *
     * If login is unsuccessful and [keepOpen] is false, the [activity] is finished.
     *
     * @param serviceId the service identifier that triggered the relogin request.
     * @param entrySectionId the section id passed on to the login activity.
     * @param message the message to display to the user to log back into a service
     * @param keepOpen indicates if the [activity] should be kept open when it fails to log in (e.g. false indicates the app will finish [activity] when login fails)
     */
    fun relogin(activity: BaseActivity, serviceId: String?, entrySectionId: String?, message: String?, keepOpen: Boolean) {
        val flipboardManager = FlipboardManager.instance

        val log = flipboardManager.log
        if (log.isEnabled) {
            Log.d(
                if (log === Logger.main) Logger.tag else "${Logger.tag}: ${log.name}",
                "relogin $serviceId, isReloggingIn=${flipboardManager.isReloggingIn}"
            )
        }
        // isReloggingIn keeps a second relogin dialog from opening while one is pending. A null
        // serviceId is ignored.
        if (serviceId == null || flipboardManager.isReloggingIn) {
            return
        }

        // The service is needed for its name in the default message.
        val service = flipboardManager.getService(serviceId)

        // Don't display a dialog in a dead activity.
        if (!activity.isAlive) {
            return
        }

        // Set only after all checks pass. Every exit path (login result, negative, cancel) clears
        // it again. On the positive path it stays set until the login activity returns.
        flipboardManager.isReloggingIn = true

        FailureDialog().apply {
            // The dialog cannot be dismissed by back or an outside touch, so the user must pick a
            // button.
            isCancelable = false
            setCanceledOnTouchOutside(false)
            // Without a message, the service name is formatted into the default relogin text.
            setMessage(message ?: StringUtil.format(flipboardManager.context.getString(R.string.relogin_message_format), service.name))
            setNegativeButtonText(R.string.cancel)
            setPositiveButtonText(R.string.relogin_button_text)
            setListener(object : DialogListener() {
                override fun onPositive(dialog: DialogFragment) {
                    super.onPositive(dialog)
                    val user = flipboardManager.accountStore
                    // Captured before login so a change of userId can be detected afterwards.
                    val oldAccount = user.getAccount(serviceId)
                    // Passing requestCode and the trailing callback makes showServiceLogin start
                    // for a result.
                    showServiceLogin(
                        flipboardActivity = activity,
                        serviceId = serviceId,
                        navFrom = "usageSocialLoginOriginRelogin",
                        entrySectionId = entrySectionId,
                        requestCode = 200
                    ) { requestCode: Int, resultCode: Int, data: Intent? ->
                        flipboardManager.isReloggingIn = false
                        dialog.dismiss()

                        if (resultCode == Activity.RESULT_OK) {
                            val newAccount = user.getAccount(serviceId)
                            val resultLog = flipboardManager.log
                            if (resultLog.isEnabled) {
                                Log.i(
                                    if (resultLog === Logger.main) Logger.tag else "${Logger.tag}: ${resultLog.name}",
                                    "relogin succeeded: old=$oldAccount, new=$newAccount"
                                )
                            }
                            // If either account is missing or the userId is unchanged, the new
                            // account is added. A different userId removes the service's account
                            // instead.
                            if (oldAccount == null || newAccount == null || oldAccount.userId == newAccount.userId) {
                                // There hasn't yet been a userid change detected.
                                user.addAccount(newAccount)
                            } else {
                                // The user has been replaced.
                                user.removeAccount(serviceId)
                            }

                            // Close all open section activities
                            BaseActivity.forEach(SectionActivity::class.java) {
                                // Every open SectionActivity is finished after a successful
                                // relogin, whether the account was added or removed.
                                it.finish()
                            }
                        } else {
                            // The waiting activity is finished only when keepOpen is false,
                            // matching the negative and cancel paths.
                            if (!keepOpen) {
                                // Close the activity that was waiting on the relogin.
                                activity.finish()
                            }
                            val resultLog = flipboardManager.log
                            if (resultLog.isEnabled) {
                                Log.i(
                                    if (resultLog === Logger.main) Logger.tag else "${Logger.tag}: ${resultLog.name}",
                                    "relogin failed: $serviceId"
                                )
                            }
                        }
                    }
                }

                override fun onNegative(dialog: DialogFragment) {
                    super.onNegative(dialog)
                    flipboardManager.isReloggingIn = false
                    dialog.dismiss()
                    if (!keepOpen) {
                        // Close the activity that was waiting on the relogin.
                        activity.finish()
                    }
                }

                override fun onCancel(dialog: DialogFragment) {
                    super.onCancel(dialog)
                    flipboardManager.isReloggingIn = false
                    dialog.dismiss()
                    if (!keepOpen) {
                        // Close the activity that was waiting on the relogin.
                        activity.finish()
                    }
                }
            })

            show(activity.supportFragmentManager, "relogin")
        }
    }

    /**
     * Triggers a profile privacy update upon Dialog acceptance if the profile privacy is different.
     *
     * @param newIsPrivate Indicates if account should be private or public.
     * @param onUpdateBegin Callback fired when update to account is about to begin.
     * @param onUpdateEnd Callback fired when the update to account ends, successful or not.
     * @param onUpdateCancel Callback fired when update to account fails or the dialog is declined.
     */
    fun showProfilePrivacyDialog(
        context: Context, newIsPrivate: Boolean,
        onUpdateBegin: () -> Unit, onUpdateEnd: () -> Unit, onUpdateCancel: () -> Unit) {

        // Do nothing if profile is the same as the request
        if (FlipboardManager.instance.accountStore.privateProfile == newIsPrivate) {
            // When nothing would change, no dialog is shown and none of the callbacks are fired.
            return
        }

        val builder = AlertBuilder(context)
        DialogUtil.setTitle(builder, if (newIsPrivate) R.string.make_private_dialog_title else R.string.make_public_dialog_title)
        builder.setMessage(if (newIsPrivate) R.string.make_private_dialog_message else R.string.make_public_dialog_message)

        builder.setPositiveButton(if (newIsPrivate) R.string.make_private_button_text else R.string.make_public_button_text) { _, _ ->
            onUpdateBegin()

            // The request is subscribed on the IO scheduler and observed on the main thread, so
            // the callbacks and store update run on main.
            FlipboardManager.instance.userService.api.updateAccountProfileVisibility(newIsPrivate).run {
                DeviceUtils.observeOnMain(this).run {
                    DeviceUtils.subscribeOnIo(this)
                }.doOnNext { userInfo: UserInfo ->
                    if (!userInfo.success) {
                        // Throwing here sends an unsuccessful reply down the error path.
                        // onUpdateCancel and the toast then run, and the store is not updated.
                        throw IOException("Error occurred during updateAccountProfile")
                    }

                    // Applies the private profile state from userInfo to the accountStore.
                    FlipboardManager.instance.accountStore.run {
                        // The store takes the server's reported value, not newIsPrivate, and is
                        // saved right away.
                        this.privateProfile = userInfo.privateProfile
                        save()
                    }
                }
                    .doOnError {
                        // The controls come back on failure too; the switch is set back.
                        onUpdateEnd()
                        onUpdateCancel()
                        (context as? BaseActivity)?.toastUtil?.run {
                            showToast(context.getString(R.string.unable_to_update_account_message))
                        }
                    }
                    .doOnComplete {
                        // After the request completes without error.
                        onUpdateEnd()
                    }
                    .subscribe(QuietObserver())
            }
        }

        builder.setNegativeButton(R.string.cancel) { _, _ ->
            onUpdateCancel()
        }

        // Dismissing by back or an outside touch reports the same as tapping cancel.
        builder.setOnCancelListener {
            onUpdateCancel()
        }
        builder.show()
    }

    /**
     * Show a dialog explaining why a public profile is needed, and giving the user a link to update their account.
     *
     * @param forReason the reason for why public profile is needed (e.g. "flip", "comment")
     */
    fun showMakePublicPrompt(activity: BaseActivity, forReason: String) {
        FailureDialog().apply {
            // Any reason other than "comment" or "flip" uses the sharing title.
            setTitle(when (forReason) {
                "comment" -> R.string.commenting_requires_public_title
                "flip" -> R.string.flipping_an_article_requires_public_title
                else -> R.string.sharing_requires_public_title
            })
            setMessage(R.string.public_profile_required_to_manage_account_dialog_message)
            setPositiveButtonText(R.string.update_account_button_text)
            setNegativeButtonText(R.string.not_now)
            setListener(object : DialogListener() {
                override fun onPositive(dialog: DialogFragment) {
                    startActivity(Intent(context, UpdateAccountActivity::class.java))
                    dialog.dismiss()
                }

                override fun onNegative(dialog: DialogFragment) {
                    dialog.dismiss()
                }
            })
            showFrom(activity, "make_profile_public")
        }
    }


    /**
     * Show a dialog prompting a user to update their app version
     */
    fun showUpgradeDialog(activity: Activity) {
        val dialog = FailureDialog()
        val appVersionCode = currentVersionCode()
        // The event starts with success 0, is set to 1 on the positive button, and is submitted
        // once on dismiss. Each showing yields exactly one event.
        val updateEvent = UsageEvent.create(UsageEvent.EventAction.exit, UsageEvent.EventCategory.alert)
        updateEvent[UsageEvent.CommonEventData.type] = "update_app"
        updateEvent[UsageEvent.CommonEventData.success] = 0
        dialog.apply {
            setListener(object : DialogListener() {
                override fun onPositive(dialog: DialogFragment) {
                    super.onPositive(dialog)
                    val appDownloadURL = setting().appDownloadURL
                    // Nothing is launched without a download URL, even on a BN device, where the
                    // URL itself is not used.
                    if (appDownloadURL != null) {
                        if (FlipboardManager.isBnDevice) {
                            val bnIntent = Intent()
                            bnIntent.action = "com.bn.sdk.shop.details"
                            bnIntent.putExtra("product_details_ean", "2940043906816")
                            activity.startActivity(bnIntent)
                        } else {
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appDownloadURL)))
                        }
                    }

                    updateEvent[UsageEvent.CommonEventData.success] = 1
                }

                override fun onCancel(dialog: DialogFragment) {
                    super.onCancel(dialog)
                    // Cancelling while below the minimum version finishes the activity, so the app
                    // cannot be used past the prompt.
                    if (isBelowMinimumVersion(appVersionCode)) {
                        activity.finish()
                    }
                }

                override fun onDismiss(dialog: DialogFragment) {
                    super.onDismiss(dialog)
                    updateEvent.submit()
                }
            })
            setPositiveButtonText(R.string.update)
            // Below the minimum there is no negative button, and the event is tagged "forced".
            if (isBelowMinimumVersion(appVersionCode)) {
                updateEvent[UsageEvent.CommonEventData.display_style] = "forced"
            } else {
                setNegativeButtonText(R.string.cancel)
            }
            setMessage(R.string.update_dialog_message)
            // The activity must be a BaseActivity, or this cast throws.
            show((activity as BaseActivity).supportFragmentManager, "upgrade")
        }
    }

    /**
     * Shows a dialog indicating why the user needs to confirm their email.
     *
     * @param sectionId the identifier of the section, reported in the usage events.
     * @param sectionTitle the section title shown in the confirmation message
     * @param emailAddress the email address to be confirmed
     * @param forReason the reason for requiring an email (e.g. "flip", "comment")
     * @param navFrom the string literal used to name the source section for the usage log
     */
    fun showConfirmEmailDialog(activity: BaseActivity, sectionId: String?, sectionTitle: String?, emailAddress: String?, forReason: String, navFrom: String) {
        // With no email on file, the user is sent to their profile to add one instead of being
        // asked to confirm.
        if (emailAddress == null || emailAddress.isEmpty()) {
            FailureDialog().apply {
                setMessage(when (forReason) {
                    "comment" -> R.string.email_required_to_verify_account_to_make_comment
                    "flip" -> R.string.email_required_to_verify_account_to_make_flip
                    else -> R.string.email_required_to_verify_account_to_share
                })
                setPositiveButtonText(R.string.ok)
                setNegativeButtonText(R.string.not_now)
                setListener(object : DialogListener() {
                    override fun onPositive(dialog: DialogFragment) {
                        ProfileNavigator.openProfile(activity, "detail")
                        dialog.dismiss()
                    }

                    override fun onNegative(dialog: DialogFragment) {
                        dialog.dismiss()
                    }
                })

                showFrom(activity, "require_email")
            }
            // The display event is submitted as soon as the dialog is shown.
            val event = UsageEvent.create(UsageEvent.EventAction.display, UsageEvent.EventCategory.general)
            event[UsageEvent.CommonEventData.type] = "require_email"
            event[UsageEvent.CommonEventData.section_id] = sectionId
            event[UsageEvent.CommonEventData.nav_from] = navFrom
            event.submit()
        } else {
            val title: String = activity.getString(R.string.confirm_email_header_title)
            val messageStringId = when (forReason) {
                "comment" -> R.string.confirm_account_message_to_make_comment
                "flip" -> R.string.confirm_account_message_to_make_flip
                else -> R.string.confirm_account_message_to_share
            }
            // Format arguments are in order: email address, then section title.
            val msg = activity.getString(messageStringId, emailAddress, sectionTitle)
            ConfirmDialog.create(activity, title, msg)
                .apply {
                    setPositiveButton(R.string.absolutely) {
                        // The success dialog is built on the main thread once the request emits a
                        // result.
                        FlipboardManager.instance.userService.api.updateEmail(emailAddress).run {
                            DeviceUtils.observeOnMain(this).run {
                                DeviceUtils.subscribeOnIo(this)
                            }.doOnNext { _: FlapObjectResult<String> ->
                                FailureDialog().apply {
                                    setTitle(R.string.email_confirmation_sent)
                                    setMessage(activity.getString(R.string.confirm_account_success_message, emailAddress))
                                    setPositiveButtonText(R.string.open_mail_app_text)
                                    setNegativeButtonText(R.string.not_now)
                                    setListener(object : DialogListener() {
                                        override fun onPositive(dialog: DialogFragment) {
                                            UsageEvent.create(UsageEvent.EventAction.exit, UsageEvent.EventCategory.alert)
                                                .set(UsageEvent.CommonEventData.type, "confirm_email_prompt")
                                                .set(UsageEvent.CommonEventData.method, "open_mail")
                                                .submit()
                                            // Opens the device's default email app through a
                                            // selector intent.
                                            val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
                                            startActivity(intent)
                                        }

                                        override fun onCancel(dialog: DialogFragment) {
                                            UsageEvent.create(UsageEvent.EventAction.exit, UsageEvent.EventCategory.alert)
                                                .set(UsageEvent.CommonEventData.type, "confirm_email_prompt")
                                                .set(UsageEvent.CommonEventData.method, "not_now")
                                                .submit()
                                        }

                                        // "Not now" counts as declining, like a cancel.
                                        override fun onNegative(dialog: DialogFragment) = onCancel(dialog)
                                    })
                                    showFrom(activity, "confirm_success_dialog")
                                    // Logged after showFrom, so each shown success dialog gets one
                                    // enter event.
                                    UsageEvent.create(UsageEvent.EventAction.enter, UsageEvent.EventCategory.alert)
                                        .set(UsageEvent.CommonEventData.type, "confirm_email_prompt")
                                        .submit()
                                }
                            }.doOnError {
                                // On failure only a toast is shown. The confirm dialog is not
                                // reopened.
                                activity.toastUtil.showToast(activity.getString(R.string.unable_to_update_email_message))
                            }.subscribe(QuietObserver())
                        }
                        // Logged when tapped, before the asynchronous request finishes.
                        UsageEvent.create(UsageEvent.EventAction.click, UsageEvent.EventCategory.general)
                            .set(UsageEvent.CommonEventData.method, "tap_send")
                            .set(UsageEvent.CommonEventData.type, "confirm_email")
                            .set(UsageEvent.CommonEventData.section_id, sectionId)
                            .set(UsageEvent.CommonEventData.nav_from, navFrom)
                            .submit()
                    }
                    setNegativeButton(R.string.not_now) {
                        UsageEvent.create(UsageEvent.EventAction.click, UsageEvent.EventCategory.general)
                            .set(UsageEvent.CommonEventData.method, "tap_not_now")
                            .set(UsageEvent.CommonEventData.type, "confirm_email")
                            .set(UsageEvent.CommonEventData.section_id, sectionId)
                            .set(UsageEvent.CommonEventData.nav_from, navFrom)
                            .submit()
                    }
                }.show()
            // Logged right after the confirm dialog is shown.
            UsageEvent.create(UsageEvent.EventAction.display, UsageEvent.EventCategory.general)
                .set(UsageEvent.CommonEventData.type, "confirm_email")
                .set(UsageEvent.CommonEventData.section_id, sectionId)
                .set(UsageEvent.CommonEventData.nav_from, navFrom)
                .submit()
        }
    }
}
