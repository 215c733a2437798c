/*
 * Loads and changes an item's commentary for the commentary sheet. Every server call goes through
 * call(), which runs it on the io scheduler, delivers on the main thread, and is held in a
 * CompositeDisposable that onCleared clears. CommentaryViewModel keeps the full comment list and
 * publishes a growing page of it. It tracks posting, the toxic-comment choice and moderation
 * confirmations in Compose state the UI observes, and load must be called first.
 * ReactionsViewModel shows one other commentary type as a plain list.
 */
package com.flipboard.commentary

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.commentary.views.CommentActionType
import app.commentary.views.CommentOverflowOption
import app.commentary.views.CommentTab
import com.flipboard.data.models.Commentary
import com.flipboard.data.models.ValidSectionLink
import flipboard.gui.section.SectionLinkLauncher
import flipboard.model.FlapObjectResult
import flipboard.model.MentionLink
import flipboard.service.FlipboardManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mentions.MentionSelection
import social.CommentItem
import social.CommentThread
import social.emptyCommentThread

/** Runs a call to the app's server off the main thread and hands its answer or error back on it. */
internal fun <T : Any> CompositeDisposable.call(request: Observable<T>, onError: (Throwable) -> Unit, onResult: (T) -> Unit) {
    // Errors go to onError rather than to RxJava's global handler, and holding the subscription
    // here lets clear() cancel it.
    add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onResult, onError))
}

/**
 * A getter, so the service is looked up on every use.
 */
internal val api get() = FlipboardManager.getInstance().apiClient.service

/** The commentary of an item of one type ("comment", "like" or "share"), as the server gives it. */
internal fun CompositeDisposable.loadCommentary(item: CommentItem, type: String, onError: (Throwable) -> Unit, onResult: (List<Commentary>) -> Unit) =
    call(api.getCommentary(listOf(item.id), false), onError) { result ->
        onResult(result.items.orEmpty().flatMap { it.commentary.orEmpty() }.filter { it.type == type })
    }

/** The comments tab: the item's comments a page at a time, posting, and the moderation of a comment. */
class CommentaryViewModel : ViewModel() {
    private val calls = CompositeDisposable()
    /**
     * Set by load; any other call before it throws.
     */
    private lateinit var item: CommentItem
    private var navContext = "social_card"
    /**
     * Every comment from the last refresh; only the first shown of them are published.
     */
    private var allComments = emptyList<Commentary>()
    private var shown = PAGE
    /** The comment a delete, report or block confirmation is about. */
    private var pendingComment: Commentary? = null
    /** The text and mentions held back as toxic until the user chooses. */
    private var heldText: String? = null
    /**
     * Kept with heldOnPosted so that a forced repost carries the same mentions and callback.
     */
    private var heldMentions = emptyList<MentionSelection>()
    private var heldOnPosted: () -> Unit = {}

    var showFullCaption = false
        private set
    /**
     * Compose state, so changing the tab recomposes the sheet.
     */
    private var shownTab by mutableStateOf(CommentTab.COMMENTS)
    val displayType get() = shownTab
    /**
     * The reply target of the next post; cleared after a successful one.
     */
    var selected by mutableStateOf<CommentarySelection?>(null)
        private set
    var hasText by mutableStateOf(false)
    /**
     * True while a post is in flight; both its answer and any failure set it back.
     */
    var hideCommentInput by mutableStateOf(false)
        private set
    /**
     * Each of these four flags opens a dialog; the matching confirm and dismiss methods lower
     * them.
     */
    var toxicState by mutableStateOf(false)
        private set
    var reportState by mutableStateOf(false)
        private set
    var deleteState by mutableStateOf(false)
        private set
    var blockUserState by mutableStateOf(false)
        private set

    private val thread = MutableStateFlow(emptyCommentThread())
    val comments: Flow<CommentThread> = thread
    /**
     * The total number of comments, not just the shown page.
     */
    val count = MutableStateFlow(0)
    private val error = MutableStateFlow<CommentaryErrorState>(CommentaryErrorState.Idle)
    val errorState: StateFlow<CommentaryErrorState> = error

    /**
     * Replaces the item and its settings, then fetches its comments.
     */
    fun load(commentItem: CommentItem, showFullCaption: Boolean, navContext: String, type: CommentTab) {
        item = commentItem
        this.showFullCaption = showFullCaption
        this.navContext = navContext
        shownTab = type
        refresh()
    }

    /**
     * Switches the tab only; nothing is fetched.
     */
    fun setDisplayType(type: CommentTab) {
        shownTab = type
    }

    fun currentItem() = item

    fun contextNavigation() = navContext

    fun selectCommentary(selection: CommentarySelection?) {
        selected = selection
    }

    fun clearError() {
        error.value = CommentaryErrorState.Idle
    }

    fun loadMoreComments() {
        // Widens the window over the loaded list without a server call. E.g. with 25 comments, 10
        // goes to 20 with more left, then 30 shows all 25 with none left.
        shown += PAGE
        publish()
    }

    /** Posts the text with its mentions as a comment, or as a reply to the selected comment; [onPosted] runs once it is in. */
    fun postComment(text: String, mentions: List<MentionSelection> = emptyList(), force: Boolean = false, onPosted: () -> Unit = {}) {
        hideCommentInput = true
        // Mentions without a remote id are dropped, and each link stores a start and a length,
        // e.g. start 4 and end 10 give length 6.
        val links = mentions.filter { it.remoteId != null }.map { MentionLink(it.remoteId, it.name, it.start, it.end - it.start) }
        // A null selected comment id makes a top-level comment. force is sent as given, and
        // confirmToxic sets it.
        calls.call(api.postSocialReply(item.id, text, links, selected?.comment?.id, force), ::fail) { result: FlapObjectResult<Map<String, Any>> ->
            hideCommentInput = false
            when {
                result.success -> {
                    // The reply target is cleared before onPosted runs and the list reloads.
                    selected = null
                    onPosted()
                    refresh()
                }
                // The server's toxic answer holds the post back. The text, mentions and callback
                // are kept for confirmToxic, and the dialog is raised instead of an error.
                result.errormessage == TOXIC -> {
                    heldText = text
                    heldMentions = mentions
                    heldOnPosted = onPosted
                    toxicState = true
                }
                else -> error.value = CommentaryErrorState.Error(RuntimeException(result.errormessage))
            }
        }
    }

    /** The user's choice on a comment held back as toxic: post it anyway, or keep editing. */
    fun confirmToxic(posted: Boolean) {
        toxicState = false
        val text = heldText
        // Cleared before reposting, so a second confirm finds nothing and does not post twice.
        heldText = null
        if (posted && text != null) {
            // The forced repost goes back through postComment and reuses its success handling.
            postComment(text, heldMentions, force = true, onPosted = heldOnPosted)
        }
    }

    /** The overflow menu of a comment: copy its text, report it, block its author, and remove it when it is the user's. */
    fun overflowOptions(comment: Commentary): List<CommentOverflowOption> {
        // The order is copy, report, block, then remove when allowed; report and block are offered
        // even on the user's own comment.
        val options = mutableListOf(
            CommentOverflowOption(CommentActionType.COPY) { copy(it) },
            CommentOverflowOption(CommentActionType.REPORT) { pendingComment = it; reportState = true },
            CommentOverflowOption(CommentActionType.BLOCK) { pendingComment = it; blockUserState = true }
        )
        // Remove appears only when the comment's user id equals the signed-in user's uid.
        if (comment.userid == FlipboardManager.getInstance().user.uid) {
            // Each moderation option only records the comment and raises its dialog; the matching
            // confirm method makes the call.
            options += CommentOverflowOption(CommentActionType.REMOVE) { pendingComment = it; deleteState = true }
        }
        return options
    }

    private fun copy(comment: Commentary) {
        // The clipboard comes from the app context; the clip's label is comment and its text is
        // the comment's text.
        val context = FlipboardManager.getInstance().appContext
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("comment", comment.text))
    }

    fun confirmReport() {
        // The dialog flag drops first, even when no comment is pending.
        reportState = false
        val comment = pendingComment ?: return
        // A report does not reload the list, unlike delete and block.
        calls.call(api.flagItemReport(item.id, null, null, "comment", comment.id, comment.userid), ::fail) { }
    }

    fun dismissReport() {
        reportState = false
    }

    fun confirmDelete() {
        deleteState = false
        val comment = pendingComment ?: return
        // The list reloads on success so the removed comment leaves the thread.
        calls.call(api.removeReply(item.id, comment.id), ::fail) { refresh() }
    }

    fun dismissDelete() {
        deleteState = false
    }

    fun confirmBlockUser() {
        blockUserState = false
        val comment = pendingComment ?: return
        calls.call(api.blockUsers(listOf(comment.userid), "flipboard"), ::fail) { refresh() }
    }

    fun dismissBlockUser() {
        blockUserState = false
    }

    /** Opens a section a comment links to. */
    fun sectionLinkHandler() = SectionLinkHandler

    object SectionLinkHandler {
        fun open(context: Context, link: ValidSectionLink, navContext: String) {
            // The context must be an Activity for the cast to succeed.
            SectionLinkLauncher.from(link, null, null).open(context as Activity, navContext)
        }
    }

    private fun refresh() {
        // loadCommentary flattens every result item's commentary, treating null lists as empty,
        // and keeps only the type comment. E.g. two comments and a like give two entries. The
        // shown window stays as it was.
        calls.loadCommentary(item, "comment", ::fail) {
            allComments = it
            count.value = it.size
            publish()
        }
    }

    private fun publish() {
        // hasMore is true only when the list is longer than the window, e.g. 12 comments with
        // shown at 10.
        thread.value = CommentThread(allComments.take(shown), allComments.size > shown)
    }

    private fun fail(throwable: Throwable) {
        // The input comes back after any failure so the user can try again.
        hideCommentInput = false
        error.value = CommentaryErrorState.Error(throwable)
    }

    override fun onCleared() {
        // Disposes pending calls so that no callback runs on a cleared model.
        calls.clear()
    }

    companion object {
        /** How many comments show at first, and how many more each "load more" adds. */
        const val PAGE = 10
        /** The server's answer to a comment it holds back as toxic. */
        const val TOXIC = "toxic"
    }
}

/** A tab of reactions to the item, one commentary type ("like" or "share") as the server gives it. */
open class ReactionsViewModel(private val type: String) : ViewModel() {
    private val calls = CompositeDisposable()
    private val reactions = MutableStateFlow(emptyList<Commentary>())
    val comments: Flow<List<Commentary>> = reactions
    private val error = MutableStateFlow<CommentaryErrorState>(CommentaryErrorState.Idle)
    val errorState: StateFlow<CommentaryErrorState> = error

    /**
     * Each load replaces the whole list; a failure leaves the last list in place.
     */
    fun load(item: CommentItem) = calls.loadCommentary(item, type, { error.value = CommentaryErrorState.Error(it) }) { reactions.value = it }

    fun clearError() {
        error.value = CommentaryErrorState.Idle
    }

    override fun onCleared() = calls.clear()
}

/** The likes tab: who liked the item. */
class LikesCommentaryViewModel : ReactionsViewModel("like")

/** The flips tab: who flipped the item, and into which magazine. */
class FlipsCommentaryViewModel : ReactionsViewModel("share")
