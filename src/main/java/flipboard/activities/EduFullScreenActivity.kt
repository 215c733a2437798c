/*
 * Shows one or more info pages that arrive as intent extras, each with an HTML title and text, an
 * image and a primary action, and reports dismissals and primary actions to CommsActions under the
 * comm id. The companion start method packs the pages, fallback drawables, button title, id and
 * close flag into extras. onCreate reads the page list and builds a single static sheet, or a
 * ViewPager2 of sheets with tab indicators, or finishes when the list is empty. Both paths fill
 * the same sheet layout by the same view ids. In the pager, only the last page shows the action
 * button.
 */
package flipboard.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import display.DeviceUtils
import flipboard.gui.IconButton
import flipboard.model.UserCommsPage
import flipboard.util.ImageLoader
import app.briefing.ActivityLookup
import app.briefing.CommsActions
import java.io.Serializable
import resources.LayoutIds
import resources.ViewIds

/**
 * Full screen activity that can be used for multi-page or single-page
 * info sheets. Image drawable ids are serialized as a List<Int> array and
 * provided in the same order in which the content is to be consumed.
 */
class EduFullScreenActivity : BaseActivity() {

    /**
     * The comm id extra falls back to an empty string, so the screen name is built even when the
     * id is missing.
     */
    override fun getScreenName(): String {
        intent.let {
            val eduId = getUserCommId(it)
            return "edu_full_screen_$eduId"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the size of the page list is used here. A null intent, a missing extra or an empty
        // list all end in finish().
        val pageCount = intent?.let { getPages(it) } ?: emptyList()
        when {
            pageCount.size == 1 -> setupSinglePage(intent)
            pageCount.size > 1 -> setupMultiPage(intent)
            else -> finish()
        }
        // A back press counts as a dismissal in both the single and the multi-page layouts.
        setBackPressedHandler {
            CommsActions.onDismissed(getUserCommId(intent))
            false
        }
    }

    // Simple convenience accessors
    private fun getActionButtonTitle(intent: Intent): String =
        intent.getStringExtra("intentExtraKeyEduFullScreenActionButtonTitle") ?: ""

    private fun getUserCommId(intent: Intent): String =
        intent.getStringExtra("intentExtraKeyEduUserCommId") ?: ""

    /**
     * The safe cast checks only that the extra is a List, not the type of its elements. Anything
     * else yields an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getPages(intent: Intent): List<UserCommsPage> =
        (intent.getSerializableExtra("intentExtraKeyEduFullScreenPages") as? List<UserCommsPage>) ?: emptyList()

    /**
     * When the extra is absent or is not a list, this falls back to a one-element list holding a
     * transparent platform drawable.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getDefaultImageResIds(intent: Intent): List<Int> =
        (intent.getSerializableExtra("intentExtraKeyEduFullScreenImageDrawableId") as? List<Int>)
            ?: listOf(android.R.drawable.screen_background_light_transparent)

    /**
     * The default is false, so the close button is hidden unless the caller asks for it.
     */
    private fun getShowCloseButton(intent: Intent): Boolean =
        intent.getBooleanExtra("intentExtraKeyEduFullScreenShowCloseButton", false)

    private fun setupSinglePage(intent: Intent) {
        setContentView(LayoutIds.eduFullScreenSheet)
        // A null page here leaves the title and description text null.
        val page = getPages(intent).firstOrNull()
        // Info
        val title = findViewById<TextView>(ViewIds.eduFullScreenSheetTitle)
        // Titles and text are parsed as HTML in legacy mode, so markup in the page data is
        // rendered as styling.
        title.text = page?.title?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        val description = findViewById<TextView>(ViewIds.eduFullScreenSheetDescription)
        description.text = page?.text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        // Primary action
        val primaryAction = findViewById<IconButton>(ViewIds.eduSheetActionPrimary)
        primaryAction.text = getActionButtonTitle(intent)
        // Passes this activity and its screen name as the referring usage, as onActionClick in the
        // pager does for its hosting activity.
        primaryAction.setOnClickListener { CommsActions.onPrimaryAction(getUserCommId(intent), this, getScreenName()) }
        // Primary image
        val imageUrl = (if (DeviceUtils.isNightMode(this)) page?.darkImage else page?.image)?.mediumURL
        val imageView = findViewById<ImageView>(ViewIds.eduFullScreenSheetImage)
        // A null or blank URL falls back to the first fallback drawable, since a single page is
        // position 0.
        when {
            !imageUrl.isNullOrBlank() -> ImageLoader.with(this)
                .load(imageUrl)
                .into(imageView)
            else -> imageView.setImageResource(getDefaultImageResIds(intent).first())
        }
        val closeButton = findViewById<ImageButton>(ViewIds.eduFullScreenCloseButton)
        // Closing reports the dismissal before finishing. GONE removes the button from the layout
        // rather than just hiding it.
        if (getShowCloseButton(intent)) {
            closeButton.setOnClickListener {
                CommsActions.onDismissed(getUserCommId(intent))
                finish()
            }
            closeButton.visibility = View.VISIBLE
        } else {
            closeButton.visibility = View.GONE
        }
    }

    private fun setupMultiPage(intent: Intent) {
        // Swipe-back is turned off before the pager layout is set, so it is off for the whole
        // multi-page screen.
        swipeBackEnabled = false
        setContentView(LayoutIds.eduMultipage)
        val pager = findViewById<ViewPager2>(ViewIds.eduMultipageViewpager)
        val tabs = findViewById<TabLayout>(ViewIds.eduMultipageTablayout)
        // Night mode is read once here, so every page uses the same light or dark image choice.
        // Every page's close button shares the callback that finishes this activity.
        pager.adapter = PagesAdapter(
            eduId = getUserCommId(intent),
            actionText = getActionButtonTitle(intent),
            defaultImageResIds = getDefaultImageResIds(intent),
            isDarkMode = DeviceUtils.isNightMode(this),
            showCloseButton = getShowCloseButton(intent),
            pages = getPages(intent),
            onCloseClicked = { finish() }
        )
        // The tab configuration callback is empty, so the tabs carry no text and only track the
        // pager position.
        TabLayoutMediator(tabs, pager) { _, _ -> }.attach()
    }

    /**
     * Pager content adapter
     */
    private class PagesAdapter(
        private val eduId: String,
        private val actionText: String,
        private val defaultImageResIds: List<Int>,
        private val isDarkMode: Boolean,
        private val showCloseButton: Boolean,
        private val pages: List<UserCommsPage>,
        private val onCloseClicked: () -> Unit
    ) : RecyclerView.Adapter<PagesAdapter.PageViewHolder>() {

        /**
         * Each page inflates the same sheet layout as the single-page path. attachToRoot is false
         * because RecyclerView attaches the view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.eduFullScreenSheet, parent, false)
            return PageViewHolder(eduId, actionText, defaultImageResIds, showCloseButton, onCloseClicked, view)
        }

        /**
         * For example, with 3 pages, only position 2 is treated as the last page.
         */
        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            val isLastPage = pages.size - 1 == position
            holder.bindPage(pages[position], position, isDarkMode, isLastPage)
        }

        override fun getItemCount(): Int = pages.size

        /**
         * Each holder looks up its views once and keeps the per-screen settings. bindPage supplies
         * the per-page data.
         */
        class PageViewHolder(
            private val eduId: String,
            private val actionText: String,
            private val defaultImageResIds: List<Int>,
            private val showCloseButton: Boolean,
            private val onCloseClicked: () -> Unit,
            itemView: View) : RecyclerView.ViewHolder(itemView) {
            // PageView
            private val title = itemView.findViewById<TextView>(ViewIds.eduFullScreenSheetTitle)
            private val description = itemView.findViewById<TextView>(ViewIds.eduFullScreenSheetDescription)
            private val image = itemView.findViewById<ImageView>(ViewIds.eduFullScreenSheetImage)
            private val actionButton = itemView.findViewById<IconButton>(ViewIds.eduSheetActionPrimary)
            private val closeButton = itemView.findViewById<ImageButton>(ViewIds.eduFullScreenCloseButton)

            /**
             * index is the page position and selects the fallback drawable at the same position in
             * defaultImageResIds.
             */
            fun bindPage(page: UserCommsPage, index: Int, isDarkMode: Boolean, isLastPage: Boolean) {
                // Info
                title.text = page.title?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                description.text = page.text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                // Primary image
                val imageUrl = (if (isDarkMode) page.darkImage else page.image)?.mediumURL
                // For example, with 2 fallback ids and index 3, getOrNull returns null, so neither
                // branch runs and the ImageView is left as it is.
                when {
                    !imageUrl.isNullOrEmpty() -> ImageLoader.with(itemView.context)
                        .load(imageUrl)
                        .into(image)
                    // Default drawable for this page
                    defaultImageResIds.getOrNull(index) != null -> image.setImageResource(defaultImageResIds.getOrNull(index)!!)
                }
                // INVISIBLE keeps the button's space on earlier pages, so the sheet layout is the
                // same on every page.
                if (isLastPage) {
                    actionButton.text = actionText
                    actionButton.setOnClickListener{ onActionClick(this,  it) }
                    actionButton.visibility = View.VISIBLE
                } else {
                    actionButton.visibility = View.INVISIBLE
                }
                // Listeners are set again on every bind, so a recycled holder always uses the
                // current callback.
                if (showCloseButton) {
                    closeButton.setOnClickListener{ onCloseClick(this, it) }
                    closeButton.visibility = View.VISIBLE
                } else {
                    closeButton.visibility = View.GONE
                }
            }

            // Actions tracking
            private fun onActionClick(pageViewHolder: PageViewHolder, view: View?) {
                // The hosting activity is found from the item view, and its screen name is sent as
                // the referring usage along with the comm id.
                val eduId = pageViewHolder.eduId
                val actions = CommsActions
                val connectedActivity = ActivityLookup.findActivity(pageViewHolder.itemView)
                val referringUsage = ActivityLookup.findActivity(pageViewHolder.itemView).getScreenName()
                actions.onPrimaryAction(eduId, connectedActivity, referringUsage)
            }

            /**
             * The dismissal is reported first, then the shared callback runs, which in this
             * activity finishes it.
             */
            private fun onCloseClick(pageViewHolder: PageViewHolder, view: View?) {
                val eduId = pageViewHolder.eduId
                CommsActions.onDismissed(eduId)
                val onCloseClicked = pageViewHolder.onCloseClicked
                onCloseClicked()
            }
        }
    }

    companion object {
        /**
         * Launches the activity only when there is at least one page. A null or empty list returns
         * without doing anything.
         */
        fun start(
            context: Context,
            userCommId: String,
            pages: List<UserCommsPage>?,
            defaultDrawableResId: List<Int>,
            primaryActionDisplay: String,
            showCloseButton: Boolean
        ) {
            if (pages.isNullOrEmpty()) return
            // These extra keys must match the private getters above, which read them back in
            // onCreate and the setup methods.
            context.startActivity(Intent(context, EduFullScreenActivity::class.java).apply {
                putExtra("intentExtraKeyEduFullScreenImageDrawableId", defaultDrawableResId as Serializable)
                putExtra("intentExtraKeyEduFullScreenActionButtonTitle", primaryActionDisplay)
                putExtra("intentExtraKeyEduUserCommId", userCommId)
                putExtra("intentExtraKeyEduFullScreenPages", pages as Serializable)
                putExtra("intentExtraKeyEduFullScreenShowCloseButton", showCloseButton)
            })
        }
    }
}
