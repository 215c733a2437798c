/*
 * Provides group-magazine helpers for accepting contributor invites, linking magazines to topic
 * boards, a one-time prompt snackbar and removing oneself as a contributor. Invite acceptance can
 * first route through a login prompt, then calls InviteManager and, on success, refreshes user and
 * section state before running the caller's callback. Board linking is an Rx chain that fetches
 * the boards, creates one for the topic if none exists, and opens board creation once the chain
 * completes. The prompt list is a JSON string list kept in preferences, loaded, edited and
 * rewritten whole on each change.
 */
package flipboard.gui.section

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import common.R as CommonR
import core.R
import dialog.DialogEventListener
import dialog.FailureDialog
import extension.getStringOrNull
import extension.subscribeOnIo
import extension.subscribeOnIoObserveOnMain
import flipboard.activities.AccountLoginActivity
import flipboard.activities.BaseActivity
import flipboard.gui.LoginPrompt
import flipboard.gui.board.BoardHelper
import flipboard.io.FollowManager
import flipboard.model.Commentary
import flipboard.model.Invite
import flipboard.service.BoardCreatedEvent
import flipboard.service.FlipboardManager
import flipboard.service.PreferenceStore
import flipboard.service.Section
import flipboard.service.SectionUtil
import flipboard.service.User
import flipboard.toolbox.usage.UsageEvent
import invite.InviteManager
import json.JsonSerialization
import json.TypeDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.lifecycle.QuietObserver
import util.AccountHelper
import util.SnackbarUtil

/**
 * Accepts a contributor invite for a group magazine, asking the user to log in first when needed.
 */
fun acceptContributorInvite(activity: BaseActivity, section: Section, inviteId: String, onSuccess: () -> Unit) {
    // An unknown invite id ends here with no dialog and no call to onSuccess.
    val invite = InviteManager.instance.getInvite(inviteId)
    // The local follow-up (user sync, invite removal, confirmation dialog) always runs before the
    // caller's onSuccess.
    val accepted = { onInviteAccepted(activity, inviteId, section); onSuccess() }
    if (invite != null) {
        if (AccountHelper.needsLogin()) {
            // The remote accept runs only if login succeeds; cancelling or failing login leaves
            // the invite unaccepted.
            promptLoginForInvite(activity, invite) {
                acceptInviteRemote(activity, section, invite, accepted)
            }
        } else {
            acceptInviteRemote(activity, section, invite, accepted)
        }
    }
}

fun showInvalidInviteFailure(activity: BaseActivity, invalidInvite: Invite) {
    val dialog = FailureDialog()
    dialog.setTitle(R.string.accept_invite_error_title)
    dialog.setMessageText(invalidInvite.inviteFailureMessage)
    dialog.setPositiveButton(R.string.ok_button)
    dialog.show(activity.supportFragmentManager, "invalid_invite_failure_display")
}

private fun promptLoginForInvite(activity: BaseActivity, invite: Invite, callback: (() -> Unit)?) {
    val str = activity.getString(CommonR.string.invite_login_title)
    // A null invite title is formatted as an empty string.
    val str2 = activity.getString(CommonR.string.invite_login_message_format, invite.title ?: "")
    val loginPrompt = LoginPrompt.create(activity, str, str2, false)
    loginPrompt.setPositiveButton(R.string.log_in_button) {
        AccountLoginActivity.startFromBriefing(
            activity,
            "invite",
            openOnSuccess = false,
            isFromInvite = true,
            requestCode = 10026,
            onLoginResult = { loginResult ->
                if (loginResult.isSuccess()) {
                    // Only a successful login result resumes the invite flow; any other result
                    // drops the callback.
                    callback?.invoke()
                }
            }
        )
    }
    loginPrompt.setNegativeButton(R.string.cancel)
    loginPrompt.show()
}

/**
 * A refresh is requested only for a logged-in user, but a sync always runs. The invite is then
 * removed so it is not offered again, and a confirmation dialog is shown.
 */
private fun onInviteAccepted(activity: BaseActivity, inviteId: String, smartMagazine: Section) {
    val loggedIn = FlipboardManager.instance.isLoggedIn
    if (loggedIn) {
        FlipboardManager.instance.user.refresh()
    }
    FlipboardManager.instance.user.sync()
    InviteManager.instance.removeInvite(inviteId)
    SectionUtil.refresh(smartMagazine, true, false)
    val dialog = FailureDialog()
    dialog.setTitle(CommonR.string.invite_accepted_title)
    dialog.setMessage(CommonR.string.invite_accepted_message)
    dialog.setPositiveButton(CommonR.string.invite_accepted_button)
    dialog.show(activity.supportFragmentManager, "invite_accepted_cta")
}

private fun prepareAndShowInviteDialog(
    activity: BaseActivity, message: String?
) {
    val dialog = FailureDialog()
    dialog.setTitle(R.string.accept_invite_error_title)
    // A null or empty server message falls back to the generic error string resource.
    if (message == null || message.isEmpty()) {
        dialog.setMessage(R.string.accept_invite_error_message)
    } else {
        dialog.setMessageText(message)
    }
    dialog.setPositiveButton(R.string.ok_button)
    dialog.show(activity.supportFragmentManager, "accept_invite")
}

private fun showAcceptInviteFailure(activity: BaseActivity, message: String?) {
    // Posting to the UI thread lets this be called from any thread, since the dialog must be shown
    // on the main thread.
    activity.runOnUiThread {
        prepareAndShowInviteDialog(activity, message)
    }
}

/**
 * Adds the magazine to the given board and logs the result.
 * Emits 1 when the magazine was added and 0 when the request failed.
 */
private fun associateMagazineWithBoard(
    smartMagazine: Section,
    magazineSection: Section,
    rootTopicId: String,
) = FlipboardManager.instance.apiService.flapClient
    .addBoardMagazines(smartMagazine.boardId, listOf(magazineSection.remoteId), smartMagazine.tocSection.version)
    .subscribeOnIoObserveOnMain()
    .map { 1 }
    .onErrorReturn { 0 }
    .doOnNext { success ->
        val event = UsageEvent.create(UsageEvent.EventAction.associate_board, UsageEvent.EventCategory.magazine)
        // The type field distinguishes private from public magazines based on the magazine
        // section.
        event.set(
            UsageEvent.CommonEventData.type,
            if (magazineSection.isPrivate) UsageEvent.EventDataType.private_mag else UsageEvent.EventDataType.public_mag
        )
        event.set(UsageEvent.CommonEventData.magazine_id, magazineSection.remoteId)
        // The target is the topic id, while the section id is the board's id.
        event.set(UsageEvent.CommonEventData.target_id, rootTopicId)
        event.set(UsageEvent.CommonEventData.section_id, smartMagazine.remoteId)
        // The value is 1 on success or 0 on failure. Because onErrorReturn turns an error into a
        // value, the stream completes normally even when the add fails.
        event.set(UsageEvent.CommonEventData.success, success)
        event.submit()
    }

private fun saveGroupMagazinePromptList(list: List<String>) {
    val json = JsonSerialization.toJson(list)
    // The whole list is overwritten as one JSON string, and apply writes it asynchronously.
    FlipboardManager.instance.preferences.edit().putString("group_magazine_prompt_list", json).apply()
}

private fun loadGroupMagazinePromptList(): MutableList<String> {
    val json = PreferenceStore.sharedPreferences.getStringOrNull("group_magazine_prompt_list")
    // A missing or blank stored value yields a new empty mutable list, so callers can always
    // remove from the result.
    return if (!json.isNullOrBlank()) {
        JsonSerialization.fromJson(json, TypeDescriptor<List<String>>())
    } else {
        ArrayList()
    }
}

/**
 * The board is resolved before the magazine is associated. Creating the board happens only when
 * none matches the topic. The magazine creation screen opens only if the whole chain completes.
 */
fun createMagazineForTopic(activity: BaseActivity, magazineSection: Section, rootTopicId: String, topicName: String?) {
    val flipboardManager = FlipboardManager.instance
    flipboardManager.apiService.getBoards()
        .subscribeOnIoObserveOnMain()
        .flatMap { boardsResponse ->
            val smartMagazine = boardsResponse.results.find { it.rootTopic?.remoteid == rootTopicId }
            if (smartMagazine != null) {
                associateMagazineWithBoard(Section(smartMagazine), magazineSection, rootTopicId)
            } else {
                // No board for this topic yet, so create one first
                FlipboardManager.instance.apiService.flapClient
                    .createBoardWithTopic(topicName, rootTopicId, listOf(rootTopicId))
                    .map { Section(it.results.first()) }
                    .subscribeOnIo()
                    .flatMap { boardSection ->
                        User.eventBus.post(BoardCreatedEvent(FlipboardManager.instance.user, boardSection.remoteId))
                        BoardHelper.logBoardCreated("topical_board", 1, "home_carousel", boardSection.tocSection)
                        // The follow is subscribed on its own with a quiet observer, so its
                        // outcome neither delays nor fails the association.
                        FollowManager.follow(boardSection, "board_creation").subscribe(QuietObserver())
                        associateMagazineWithBoard(boardSection, magazineSection, rootTopicId)
                    }
                    .doOnError {
                        // The failure is logged with 0 and no TOC section. The error still
                        // propagates, so openMagazineCreation is skipped.
                        BoardHelper.logBoardCreated("topical_board", 0, "home_carousel")
                    }
            }
        }
        .doOnComplete {
            // This runs only when the stream completes. An error from getBoards or from board
            // creation skips it, while a failed association (turned into 0) does not.
            openMagazineCreation(activity, magazineSection, rootTopicId)
        }
        .subscribe(QuietObserver())
}

private fun openMagazineCreation(activity: BaseActivity, magazineSection: Section, rootTopicId: String) {
    BoardHelper.showBoardCreation(activity, magazineSection, rootTopicId, "magazine_create")
}

/**
 * The usage event is submitted before the request, so it is recorded whatever the outcome.
 */
private fun acceptInviteRemote(activity: BaseActivity, smartMagazine: Section, invite: Invite, callback: () -> Unit) {
    UsageEvent.create(
        UsageEvent.EventAction.accept_contributor_invite, UsageEvent.EventCategory.general
    )
        .set(UsageEvent.CommonEventData.section_id, smartMagazine.remoteId)
        .set(UsageEvent.CommonEventData.magazine_id, invite.magazineTarget)
        .submit()
    activity.lifecycleScope.launch(Dispatchers.IO) {
        // A missing target or token ends the coroutine silently, with no callback and no failure
        // dialog.
        val magazineTarget = invite.magazineTarget ?: return@launch
        val inviteToken = invite.inviteToken ?: return@launch
        withContext(Dispatchers.Main) {
            val result = InviteManager.instance.acceptInvite(activity, magazineTarget, inviteToken)
            // A null result and an unsuccessful result are both treated as failure; a null
            // errorMessage leads to the generic text.
            if (result != null && result.success) {
                callback()
            } else {
                showAcceptInviteFailure(activity, result?.errorMessage)
            }
        }
    }
}

/**
 * Removing an id that is not in the list still rewrites the stored list unchanged.
 */
fun removeGroupMagazinePrompt(remoteId: String) {
    val promptList = loadGroupMagazinePromptList()
    promptList.remove(remoteId)
    saveGroupMagazinePromptList(promptList)
}

/**
 * Shows a snackbar for the group magazine once if it is still in the prompt list.
 */
fun maybeShowGroupMagazinePrompt(activity: BaseActivity, section: Section) {
    val promptList = loadGroupMagazinePromptList()
    // The id is removed right after the snackbar is shown, whether or not the action is tapped, so
    // the prompt appears at most once per magazine.
    if (promptList.any { it == section.remoteId }) {
        SnackbarUtil.showSnackbar(activity.view, activity, R.string.group_magazine_prompt_message, R.string.group_magazine_prompt_action) { view: View ->
            onGroupMagazinePromptClick(activity, section, view)
        }
        promptList.remove(section.remoteId)
        saveGroupMagazinePromptList(promptList)
    }
}

private fun onGroupMagazinePromptClick(activity: BaseActivity, magazineSection: Section, view: View) {
    // Tapping the snackbar action adds the magazine section to a board and records that action.
    BoardHelper.addSectionToBoard(activity, magazineSection)
    BoardHelper.trackSectionAddedToBoard(magazineSection)
}

/**
 * Removes self as contributor from group magazine.
 */
fun removeSelfAsContributor(activity: BaseActivity, section: Section) {
    // The id is normalised to the "auth/" form for the user's magazine lookup, for example "abc"
    // becomes "auth/abc" and "auth/abc" stays as is.
    val remoteId = section.remoteId.let { id: String ->
        if (!id.startsWith("auth/")) "auth/$id" else id
    }
    // With no matching magazine, no magazine target, or no commentary by the current user in the
    // section, the function returns without showing anything.
    val magazine = FlipboardManager.instance.user.getMagazine(remoteId) ?: return
    val username = magazine.magazineTarget ?: return
    val tocCommentaries = section.commentaries
    val userId = FlipboardManager.instance.user.userId
    // The current user's own commentary entry identifies the contributor to remove.
    val commenter = tocCommentaries?.find { commentary: Commentary ->
        commentary.userid == userId
    } ?: return
    val dialog = FailureDialog()
    dialog.setTitle(R.string.remove_self_from_contributors_title)
    dialog.setMessageText(
        String.format(
            activity.getString(R.string.remove_self_from_contributors_alert_message_format),
            section.title
        )
    )
    dialog.setPositiveButton(R.string.remove_self_from_contributors_button)
    dialog.setNegativeButton(R.string.cancel)
    // Removal is requested only when the user confirms. The outcome is handled by
    // ContributorRemovalListener, which refreshes the section or closes the activity.
    dialog.setOnConfirmListener(object : DialogEventListener() {
        override fun onConfirm(dialogFragment: DialogFragment) {
            section.removeContributor(
                username,
                commenter,
                ContributorRemovalListener(magazine, section, activity)
            )
        }
    })
    dialog.show(activity, "remove_self_from_contributors")
}
