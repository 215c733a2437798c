/*
 * Shows social activity for one item in a dialog that hosts a Compose modal bottom sheet, with one
 * of three tabs: comments, likes or flips. onCreate reads the item, caption flag, navigation
 * context and tab from the arguments, loads the four fragment-scoped view models and restores a
 * saved mention draft, which onPause writes back to the cache under the same item id.
 * ModalBottomSheet composes the sheet and the comment input bar, and stores its coroutine scope
 * and sheet state in fields so the dialog's back-key listener can hide the sheet. The sheet is
 * shown on first composition, and the fragment dismisses itself once the sheet is hidden again, so
 * hiding the sheet is how the dialog closes.
 */
package com.flipboard.commentary

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import buttons.ActionButton
import buttons.ActionButtonStyle
import com.flipboard.data.models.Commentary
import com.flipboard.data.models.ValidSectionLink
import com.flipboard.mentions.MentionsViewModel
import core.R
import dagger.hilt.android.AndroidEntryPoint
import di.SheetDependency
import dialogs.ConfirmationDialog
import flows.rememberFlowWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mentions.MentionSelection
import mentions.MentionSuggestion
import social.CommentItem
import app.commentary.views.CommentItemViews
import app.commentary.views.contextItemBanner
import app.commentary.views.contextStatusBanner
import app.commentary.views.flipAttribution
import app.commentary.views.flipItem
import app.commentary.views.flipsCount
import app.commentary.views.likeItem
import app.commentary.views.likesCount
import app.commentary.views.mentionItem
import app.commentary.views.CommentTab
import social.CommentThread
import app.commentary.views.MentionsCache
import social.emptyCommentThread
import theme.AppTheme

/**
 * Bottom sheet fragment displaying social commentary.
 * Displays comments, likes, or flips depending on its arguments.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@AndroidEntryPoint
class CommentaryComposeBottomSheet : DialogFragment() {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back
     * with defaults for missing values.
     */
    companion object {
        private const val ARGUMENT_COMMENT_ITEM = "argument_comment_item"
        private const val ARGUMENT_SHOW_FULL_CAPTION = "argument_show_full_caption"
        private const val ARGUMENT_NAV_CONTEXT = "argument_nav_context"
        private const val ARGUMENT_COMMENTARY_DISPLAY_TYPE = "argument_commentary_display_type"

        /**
         * Creates a new instance of [CommentaryComposeBottomSheet] to display a list of comments
         * written in response to [commentItem].
         *
         * @param commentItem The item about which the built comment list should reveal information.
         * @param showFullCaption Whether comments should show the full description.
         * @param navContext The current navigation source. This is used for contextual navigation.
         * @param type The type of social content to display in this BottomSheet
         *
         * @return A new instance of [CommentaryComposeBottomSheet].
         */
        fun newInstance(
            commentItem: CommentItem,
            showFullCaption: Boolean,
            navContext: String,
            type: CommentTab
        ): CommentaryComposeBottomSheet {
            // The tab is stored as a Serializable, so onCreate must read it back with the matching
            // getSerializable call for the running SDK level.
            return CommentaryComposeBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGUMENT_COMMENT_ITEM, commentItem)
                    putBoolean(ARGUMENT_SHOW_FULL_CAPTION, showFullCaption)
                    putString(ARGUMENT_NAV_CONTEXT, navContext)
                    putSerializable(ARGUMENT_COMMENTARY_DISPLAY_TYPE, type)
                }
            }
        }
    }

    @Inject
    lateinit var sheetDependency: SheetDependency

    /** Set by Hilt's members injection (CommentStateSetter). */
    @JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * Both fields are assigned while ModalBottomSheet composes and stay null before that. The
     * back-key listener in onCreateDialog reads them, so a back press before the first composition
     * is consumed but does nothing.
     */
    private var coroutineScope: CoroutineScope? = null
    private var sheetState: ModalBottomSheetState? = null

    /**
     * Each view model is scoped to this fragment through viewModels(). All four are loaded in
     * onCreate whichever tab is shown, so switching displayType needs no further load call.
     */
    private val commentaryViewModel: CommentaryViewModel by viewModels()
    private val mentionsViewModel: MentionsViewModel by viewModels()
    private val likesViewModel: LikesCommentaryViewModel by viewModels()
    private val flipsViewModel: FlipsCommentaryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set before the dialog exists, because DialogFragment applies it when it
        // creates the dialog.
        setStyle(STYLE_NO_FRAME, social.R.style.CommentarySheet)
        // Without a comment item there is nothing to show, so the fragment dismisses itself and
        // returns before any view model is loaded. Everything later relies on currentItem() having
        // been set by load.
        val commentItem: CommentItem = arguments?.getParcelable(ARGUMENT_COMMENT_ITEM)
            ?: return dismiss()
        // The result is false only when there are no arguments at all, since getBoolean itself
        // returns false for a missing key.
        val showFullCaption: Boolean = arguments?.getBoolean(ARGUMENT_SHOW_FULL_CAPTION) ?: false
        val commentaryDisplayType: CommentTab =
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getSerializable(
                    ARGUMENT_COMMENTARY_DISPLAY_TYPE,
                    CommentTab::class.java
                ) ?: CommentTab.COMMENTS
            } else {
                arguments?.getSerializable(ARGUMENT_COMMENTARY_DISPLAY_TYPE) as? CommentTab
                    ?: CommentTab.COMMENTS
            }
        // Falls back to "social_card" when no navigation context was passed.
        val navContext: String = arguments?.getString(ARGUMENT_NAV_CONTEXT) ?: "social_card"
        commentaryViewModel.load(commentItem, showFullCaption, navContext, commentaryDisplayType)
        likesViewModel.load(commentItem)
        flipsViewModel.load(commentItem)
        // A draft saved by onPause under this item id is fed to the mentions view model together
        // with the item's existing mention list, so text typed before the fragment paused comes
        // back.
        val mentions = MentionsCache.INSTANCE.getMentions(commentItem.id)
        mentionsViewModel.load(commentItem.mentionList, mentions)
        // A restored draft can be posted as it is.
        commentaryViewModel.hasText = mentions.text.isNotBlank()
        // The tab is set explicitly after load so that BottomSheetContent branches on it from the
        // first composition.
        commentaryViewModel.setDisplayType(commentaryDisplayType)
    }

    /**
     * Returns a new non-cancelable [Dialog] that handles the back key itself.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Because the dialog cannot be cancelled by touch or back, closing depends on the key
        // listener below and on the LaunchedEffect in ModalBottomSheet, which dismisses once the
        // sheet is hidden.
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.also { dialog ->
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Only the back key's release is handled: it animates the sheet to hidden, and
                    // the LaunchedEffect in ModalBottomSheet then calls dismiss(). Returning true
                    // consumes the release. The key press and all other keys return false.
                    coroutineScope?.launch {
                        sheetState?.hide()
                    }
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Creates the Compose view hosting this BottomSheet.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is a single ComposeView wrapped in the app theme. There is no XML layout,
        // and the sheet, bar and dialogs are all composed from ModalBottomSheet.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ModalBottomSheet()
                }
            }
        }
    }

    override fun onPause() {
        // Saves the current mention draft under the current item's id so that onCreate can restore
        // it the next time a sheet opens for the same item.
        MentionsCache.INSTANCE.putMentions(commentaryViewModel.currentItem().id, mentionsViewModel.state.value)
        super.onPause()
    }

    /**
     * The comment input bar with an optional reply banner above it. It reads hasText, selected,
     * textFieldValue and state straight from the view models, so it recomposes when they change.
     */
    @Composable
    fun BottomBar(modifier: Modifier = Modifier) {
        Surface(
            modifier = modifier.wrapContentHeight(),
            elevation = 8.dp
        ) {
            Column {
                // While a comment is selected for reply, its text is shown above the input field.
                // The banner's close action runs clearSelection, which also removes the mention
                // that the reply added.
                commentaryViewModel.selected?.let { selected ->
                    CommentItemViews.replyContextBanner(
                        selected.text.orEmpty(),
                        { clearSelection() }, currentComposer, 0
                    )
                }
                // The change handler updates the mentions view model and recomputes hasText from
                // the new text, then returns the value unchanged. The post handler sends the
                // current text and mentions, and its completion callback clears the draft and
                // resets hasText so the field starts empty.
                CommentItemViews.commentInputField(
                    commentaryViewModel.hasText,
                    mentionsViewModel.textFieldValue.value,
                    mentionsViewModel.state.value,
                    { mentionsViewModel.onTextChanged(it); commentaryViewModel.hasText = it.text.isNotBlank(); it },
                    { commentaryViewModel.postComment(mentionsViewModel.textFieldValue.value.text, mentionsViewModel.state.value.mentions) { mentionsViewModel.clear(); commentaryViewModel.hasText = false } },
                    commentaryViewModel.selected?.target, currentComposer, 0, 0
                )
            }
        }
    }

    /**
     * Dispatches the sheet body on displayType. Only the comments tab uses the thread,
     * suggestions, count and error state passed in; likes and flips collect their own data. Any
     * other tab value renders an empty sheet.
     */
    @Composable
    fun ColumnScope.BottomSheetContent(
        modifier: Modifier = Modifier,
        commentThread: CommentThread,
        mentionSuggestions: List<MentionSuggestion>,
        commentCount: Int,
        genericErrorState: CommentaryErrorState
    ) {
        when (commentaryViewModel.displayType) {
            CommentTab.COMMENTS -> {
                CommentsSheetContent(
                    modifier = modifier,
                    commentThread = commentThread,
                    mentionSuggestions = mentionSuggestions,
                    commentCount = commentCount,
                    commentaryErrorState = genericErrorState,
                )
            }

            CommentTab.LIKES -> LikesSheetContent()
            CommentTab.FLIPS -> FlipsSheetContent()
            else -> {}
        }
    }

    /**
     * Builds the sheet, the input bar that floats over it, and the show-once-then-dismiss effect.
     * The scope and sheet state are also written into fields on every composition so that the
     * back-key handler acts on the live sheet.
     */
    @Composable
    fun ModalBottomSheet() {
        val scope = rememberCoroutineScope()
        coroutineScope = scope
        val state = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
        sheetState = state
        // wasShown tells the initial Hidden value apart from a later return to Hidden. Without it,
        // the effect below would dismiss the dialog before the sheet ever appeared.
        var wasShown by remember { mutableStateOf(false) }
        // The commentable flag is read once and remembered without keys, so the bar's availability
        // is fixed for the life of this composition.
        val isBottomBarVisible by remember {
            mutableStateOf(commentaryViewModel.currentItem().isCommentable)
        }
        // Filled by onSizeChanged on the bar, so it stays 0 until the bar has been laid out. Until
        // then the sheet content takes the full screen height.
        var bottomBarHeight by remember { mutableStateOf(0) }
        val screenHeight = with(LocalDensity.current) {
            LocalConfiguration.current.screenHeightDp.dp.roundToPx()
        }
        // The sheet offset is the y position of its top edge in pixels. For example, with a 2000
        // px screen and a 150 px bar the limit is 1850, so the bar shows only while the sheet's
        // top is above 1850 and slides away as the sheet is dragged down past it.
        val isSheetAboveBottomBar by remember {
            derivedStateOf { state.offset.value < screenHeight - bottomBarHeight }
        }
        // The sheet body is given the screen height minus the bar height so its last rows are not
        // hidden behind the bar. For example, 2000 minus 150 gives 1850 px, converted to dp where
        // it is used.
        val sheetContentHeight by remember {
            derivedStateOf { screenHeight - bottomBarHeight }
        }
        val hideCommentInput = commentaryViewModel.hideCommentInput

        // The comment thread and mention suggestions are collected with lifecycle awareness and
        // start from an empty thread and an empty list until the first emission.
        val commentThread by rememberFlowWithLifecycle(commentaryViewModel.comments)
            .collectAsState(emptyCommentThread())
        val mentionSuggestions by rememberFlowWithLifecycle(mentionsViewModel.mentions)
            .collectAsState(emptyList())
        val commentCount = commentaryViewModel.count.collectAsState().value
        val genericErrorState = commentaryViewModel.errorState.collectAsState().value

        // The layout's own content is empty, so only the sheet and its scrim are drawn over the
        // light gray background.
        ModalBottomSheetLayout(
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            scrimColor = colorResource(R.color.bottom_sheet_scrim),
            modifier = Modifier
                .fillMaxSize()
                .background(Color.LightGray),
            sheetState = state,
            sheetContent = {
                BottomSheetContent(
                    modifier = Modifier.height(with(LocalDensity.current) { sheetContentHeight.toDp() }),
                    commentThread = commentThread,
                    mentionSuggestions = mentionSuggestions,
                    commentCount = commentCount,
                    genericErrorState = genericErrorState
                )
            },
            content = {}
        )

        // The bar shows only when the item accepts comments, the sheet has risen above the bar's
        // top, and the view model does not ask to hide the input. It slides by its full height
        // over 200 ms.
        AnimatedVisibility(
            visible = isBottomBarVisible && isSheetAboveBottomBar && !hideCommentInput,
            enter = slideInVertically(tween(durationMillis = 200)) { it },
            exit = slideOutVertically(tween(durationMillis = 200)) { it }
        ) {
            // The full-size Box lets the bar be aligned to the screen bottom independently of the
            // sheet.
            Box(Modifier.fillMaxSize()) {
                BottomBar(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .onSizeChanged { bottomBarHeight = it.height }
                )
            }
        }

        // Shows the sheet once, then closes the dialog when the sheet gets hidden again
        LaunchedEffect(state.currentValue) {
            // On the first Hidden value the sheet is opened and wasShown is set. Any later Hidden
            // value, whether from a drag, a scrim tap or the back handler, dismisses the dialog.
            if (state.currentValue == ModalBottomSheetValue.Hidden) {
                if (wasShown) {
                    dismiss()
                } else {
                    wasShown = true
                    state.show()
                }
            }
        }
    }

    /**
     * Renders the display for the liked comments list.
     */
    @Composable
    fun LikesSheetContent() {
        // The likes tab shares the header logic with the comments tab but leaves out the flip
        // attribution. Its count is the size of the loaded list, not a separate total.
        val commentItem = commentaryViewModel.currentItem()
        val showFullCaption = commentaryViewModel.showFullCaption
        val likedComments by rememberFlowWithLifecycle(likesViewModel.comments)
            .collectAsState(emptyList())

        val errorState = likesViewModel.errorState.collectAsState()
        // Only non-Idle states are passed on, and the helper acts only on Error, so it is likes'
        // own clearError that resets the state after the toast.
        if (errorState.value != CommentaryErrorState.Idle) {
            displayGenericCommentaryError(errorState = errorState.value) { likesViewModel.clearError() }
        }

        val listState = rememberLazyListState()
        Column(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                // Keys must be unique within one LazyColumn, so the fixed header and count keys
                // must not match any like id.
                addHeaders(this, commentItem, showFullCaption, attribution = false)
                item(key = "likesCount") {
                    likesCount(likedComments.size)
                }
                items(likedComments, key = { it.id }) { like ->
                    likeItem(like, commentItem)
                }
            }
        }
    }

    /**
     * The comments list is built in a fixed order: context header, comment count, mention
     * suggestions if any, the comments, then a load-more button while the thread reports more. The
     * confirmation dialogs and the error toast are composed after it.
     */
    @Composable
    fun CommentsSheetContent(
        modifier: Modifier = Modifier,
        commentThread: CommentThread,
        mentionSuggestions: List<MentionSuggestion>,
        commentCount: Int,
        commentaryErrorState: CommentaryErrorState
    ) {
        val commentItem = commentaryViewModel.currentItem()
        val showFullCaption = commentaryViewModel.showFullCaption
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = modifier.background(colorResource(R.color.comments_background)),
            state = listState,
            reverseLayout = mentionSuggestions.isNotEmpty()
        ) {
            // 2 - Header text
            addHeaders(this, commentItem, showFullCaption, true)
            addCommentCountHeader(this, commentCount)
            // 3 - Mention suggestions
            if (mentionSuggestions.isNotEmpty()) {
                addMentionItems(this, mentionSuggestions)
            }
            // 4 - Comments
            addCommentItems(
                lazyListScope = this,
                showFullCaption = showFullCaption,
                navContext = commentaryViewModel.contextNavigation(),
                comments = commentThread.comments
            )
            // 5 - Load more button
            if (commentThread.hasMoreComments) {
                // Shown only while the thread reports more comments. Pressing it asks the view
                // model for more, and the new thread arrives through the comments flow.
                moreCommentsItem(this)
            }
        }

        // Each dialog below is driven by its own view model flag, so several could be composed at
        // once if more than one flag were set.
        displayBlockUserConfirmationDialogIfPresent()
        displayDeleteConfirmationDialogIfPresent()
        displayReportConfirmationDialogIfPresent()
        displayToxicCommentDialogIfPresent()
        displayGenericCommentaryError(commentaryErrorState)
    }

    @Composable
    private fun displayToxicCommentDialogIfPresent() {
        AnimatedVisibility(visible = commentaryViewModel.toxicState) {
            // Remembered inside AnimatedVisibility, so it resets each time the dialog re-enters
            // composition. It makes sure only the first of the two buttons reaches confirmToxic,
            // even after repeated taps during the exit animation.
            var awaitingChoice by remember { mutableStateOf(true) }
            ConfirmationDialog(
                onConfirm = {
                    if (awaitingChoice) {
                        awaitingChoice = false
                        commentaryViewModel.confirmToxic(posted = true)
                    }
                },
                title = stringResource(R.string.toxic_title),
                dismissLabel = stringResource(R.string.toxic_comment_dismiss),
                onDismissLabelClick = {
                    if (awaitingChoice) {
                        awaitingChoice = false
                        commentaryViewModel.confirmToxic(posted = false)
                    }
                },
                confirmButton = { Text(stringResource(R.string.post_anyway)) },
                text = { Text(getString(R.string.toxic_message)) }
            )
        }
    }

    @Composable
    private fun displayReportConfirmationDialogIfPresent() {
        // Confirm and cancel go straight to the view model, which is expected to clear reportState
        // and so hide the dialog.
        AnimatedVisibility(visible = commentaryViewModel.reportState) {
            ConfirmationDialog(
                onConfirm = { commentaryViewModel.confirmReport() },
                title = stringResource(R.string.report_title),
                onDismiss = { commentaryViewModel.dismissReport() },
                dismissLabel = stringResource(R.string.cancel),
                confirmButton = { Text(stringResource(R.string.report)) },
                text = { Text(stringResource(R.string.report_message)) }
            )
        }
    }

    @Composable
    private fun displayGenericCommentaryError(errorState: CommentaryErrorState, clearError: () -> Unit = { commentaryViewModel.clearError() }) {
        // Only the Error state shows anything. A null or blank message falls back to the generic
        // error string. The toast is raised from composition, and clearError runs right after so
        // the view model can leave the Error state.
        if (errorState is CommentaryErrorState.Error) {
            val errorMessage = if (errorState.error.message.isNullOrBlank()) {
                getString(R.string.generic_error)
            } else {
                errorState.error.message
            }

            Toast.makeText(
                requireContext(),
                errorMessage,
                Toast.LENGTH_LONG
            ).show()

            clearError()
        }
    }

    @Composable
    private fun displayDeleteConfirmationDialogIfPresent() {
        // Same pattern as the report dialog, bound to deleteState with delete-specific texts.
        AnimatedVisibility(visible = commentaryViewModel.deleteState) {
            ConfirmationDialog(
                onConfirm = { commentaryViewModel.confirmDelete() },
                title = stringResource(R.string.delete_title),
                onDismiss = { commentaryViewModel.dismissDelete() },
                dismissLabel = stringResource(R.string.cancel),
                confirmButton = { Text(stringResource(R.string.delete)) },
                text = { Text(stringResource(R.string.delete_message)) }
            )
        }
    }

    @Composable
    private fun displayBlockUserConfirmationDialogIfPresent() {
        // Same pattern again, bound to blockUserState with block-specific texts.
        AnimatedVisibility(visible = commentaryViewModel.blockUserState) {
            ConfirmationDialog(
                onConfirm = { commentaryViewModel.confirmBlockUser() },
                title = stringResource(R.string.block_user_title),
                onDismiss = { commentaryViewModel.dismissBlockUser() },
                dismissLabel = stringResource(R.string.cancel),
                confirmButton = { Text(stringResource(R.string.block)) },
                text = { Text(stringResource(R.string.block_user_message)) }
            )
        }
    }

    private fun addHeaders(
        lazyListScope: LazyListScope,
        commentItem: CommentItem,
        showFullCaption: Boolean,
        attribution: Boolean
    ) {
        // Status items get a plain header row. Other items get a sticky header that stays pinned
        // while the list scrolls.
        if (commentItem.contentItem.isStatus) {
            lazyListScope.item(key = "contextStatusHeader") {
                contextStatusBanner(commentItem, showFullCaption)
            }
        } else {
            lazyListScope.stickyHeader(key = "contextItemHeader") {
                contextItemBanner(commentItem = commentItem)
            }
        }

        // The attribution row is added only when the caller asks for it and the item has one. In
        // this file that means only the comments tab.
        if (attribution) {
            commentItem.attribution?.apply {
                lazyListScope.item(key = "flipAttribution") {
                    flipAttribution(this@apply, commentItem, showFullCaption)
                }
            }
        }
    }

    /**
     * Renders the text displaying how many comments are in the currently viewed threads.
     *
     * @param commentThreadCount The number of comments in the current viewed threads.
     */
    private fun addCommentCountHeader(lazyListScope: LazyListScope, commentThreadCount: Int) {
        // Fixed key so the count row keeps its identity when the number changes.
        lazyListScope.item(key = "commentCount") {
            CommentItemViews.commentCount(commentThreadCount, currentComposer, 0)
        }
    }

    /**
     * Renders the list with the list of suggested usernames to mention in the create comment box.
     *
     * @param mentions The list of mention usernames.
     */
    private fun addMentionItems(lazyListScope: LazyListScope, mentions: List<MentionSuggestion>) {
        // Keyed by name, so names must be unique within the list for the LazyColumn. Tapping a
        // suggestion hands it to the mentions view model.
        lazyListScope.items(mentions, key = { it.name }) { mention ->
            mentionItem(mentioned = mention) { mentionsViewModel.select(mention, true) }
        }
    }

    /**
     * Renders the load more comments button.
     */
    private fun moreCommentsItem(lazyListScope: LazyListScope) {
        // Rendered as a secondary action button with horizontal and vertical padding.
        lazyListScope.item(key = "loadMoreCommentsButton") {
            ActionButton(
                stringResource(R.string.load_more_comments),
                { commentaryViewModel.loadMoreComments() },
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                colors = ActionButtonStyle.secondary()
            )
        }
    }

    /**
     * Renders the list of the comments from the given [comments].
     *
     * @param showFullCaption Whether comments should show the entire description.
     * @param navContext Origin of intent to navigate to a context item.
     * @param comments The list of comments to display.
     */
    private fun addCommentItems(
        lazyListScope: LazyListScope,
        showFullCaption: Boolean,
        navContext: String,
        comments: List<Commentary>
    ) {
        // Keyed by comment id. A row is marked as selected when its id matches the selected reply.
        // A missing service defaults to "flipboard". Tapping a mention opens the matching section
        // link of that comment.
        lazyListScope.items(comments, key = { it.id }) { comment ->
            CommentItemViews.commentaryItem(
                comment, comment.service ?: "flipboard", true, commentaryViewModel.selected?.comment?.id == comment.id,
                commentaryViewModel.overflowOptions(comment), { selectCommentary(replyTo(comment)) }, { clearSelection() }, {},
                { mention -> selectSectionLink(mention, comment.sectionLinks) }, currentComposer, 0
            )
        }
    }

    /**
     * The old selection is cleared first, so its mention is removed before the new reply's mention
     * is added to the draft.
     */
    private fun selectCommentary(comment: CommentarySelection) {
        clearSelection()
        comment.mention?.let { mentionsViewModel.select(it, true) }
        commentaryViewModel.selectCommentary(comment)
    }

    /** Replying to a comment mentions its author. */
    private fun replyTo(comment: Commentary) = CommentarySelection(
        comment.authorName, comment.authorName?.let { MentionSuggestion(it, comment.userid.orEmpty()) }, ReplyTarget.Comment(comment.id, comment.authorName.orEmpty()), comment
    )

    /**
     * The selection is read before it is set to null, because it holds the mention that must be
     * removed from the draft.
     */
    private fun clearSelection() {
        commentaryViewModel.selected?.let {
            it.mention?.let { mentioned -> mentionsViewModel.deselect(mentioned) }
        }
        commentaryViewModel.selectCommentary(null)
    }

    private fun selectSectionLink(mention: MentionSelection, sectionLinks: List<ValidSectionLink>?) {
        // The mention is matched to a link by exact name. A missing link list or no match does
        // nothing.
        sectionLinks?.find { it.name == mention.name }?.let(::openSectionLink)
    }

    private fun openSectionLink(sectionLink: ValidSectionLink) {
        // context is null once the fragment is detached, and in that case the link is not opened.
        context?.let { context ->
            commentaryViewModel.sectionLinkHandler()
                .open(context, sectionLink, commentaryViewModel.contextNavigation())
        }
    }

    /**
     * Renders the display for the flips list.
     */
    @Composable
    fun FlipsSheetContent() {
        // Same structure as the likes tab. Its rows are given no key, so they are identified by
        // position.
        val commentItem = commentaryViewModel.currentItem()
        val showFullCaption = commentaryViewModel.showFullCaption
        val flips by rememberFlowWithLifecycle(flipsViewModel.comments)
            .collectAsState(emptyList())

        val errorState = flipsViewModel.errorState.collectAsState()
        // As with likes, flips' own clearError resets the state after the toast.
        if (errorState.value != CommentaryErrorState.Idle) {
            displayGenericCommentaryError(errorState = errorState.value) { flipsViewModel.clearError() }
        }

        val listState = rememberLazyListState()
        Column(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                addHeaders(this, commentItem, showFullCaption, attribution = false)
                // The count is the number of loaded flips.
                item(key = "flipsCount") {
                    flipsCount(flips.size)
                }
                items(flips) { flip ->
                    flipItem(flip)
                }
            }
        }
    }
}
