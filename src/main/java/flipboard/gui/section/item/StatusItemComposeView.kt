/*
 * Draws a status post with Compose and runs its overflow menu. setItem stores the item and section
 * in Compose state, so Content redraws when they change. Content lays out a header row with the
 * menu, then the text, the author, the section title and any reason. Each menu entry's position
 * goes to runOption, which maps it to share, flip into a new magazine, save the image, remove or
 * report.
 */
package flipboard.gui.section.item

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.flipboard.data.models.Magazine
import dialogs.FailureDialog
import flipboard.activities.BaseActivity
import flipboard.gui.board.FeedItemRemovalHandler
import flipboard.gui.section.SectionActionHandler
import flipboard.gui.section.SectionActionParams
import flipboard.gui.section.SectionConfig
import flipboard.model.FeedItem
import flipboard.service.Section
import flipboard.toolbox.usage.UsageEvent
import flipboard.util.FlagDialogListener
import flipboard.util.ImageSaver
import flipboard.util.MagazinePostCallback
import kotlin.jvm.internal.DefaultConstructorMarker
import resources.R

/** A status post in a section's feed: its text, author, section and reason, with a menu of options. */
class StatusItemComposeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AbstractComposeView(context, attrs, defStyleAttr) {
    /** The constructor with its defaults: bit 1 of the mask leaves out attrs, bit 2 defStyleAttr. */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int, marker: DefaultConstructorMarker?) :
        this(context, if ((mask and 2) != 0) null else attrs, if ((mask and 4) != 0) 0 else defStyleAttr)

    /** Whether the item takes the newer feed layout, with wider margins. */
    var isNGL by mutableStateOf(false)

    /**
     * These are backed by mutableStateOf, so assigning them in setItem recomposes Content.
     */
    private var item by mutableStateOf<FeedItem?>(null)
    private var section by mutableStateOf<Section?>(null)

    fun setItem(parent: FeedItem?, section: Section, item: FeedItem) {
        this.section = section
        this.item = item
    }

    /** Runs the menu option at [index] on the item, as its label says: share, flip, save the image, hide or report. */
    fun runOption(index: Int) {
        // Does nothing until setItem has supplied both an item and a section.
        val item = item ?: return
        val section = section ?: return
        // The view must live in a BaseActivity, because any other context fails this cast.
        val activity = context as BaseActivity
        when (index) {
            0 -> SectionActionHandler.share(SectionConfig(activity, section, NAV_FROM), SectionActionParams.FeedItemParams(item, this))
            1 -> {
                // The title falls back from the item's title to the section's title, then to an
                // empty string.
                val title = item.title ?: section.title ?: ""
                val target = MagazinePostCallback(activity, NAV_FROM, title, item, true, section, UsageEvent.Filter(NAV_FROM))
                // A null id ends the flow silently. Otherwise a Magazine is built for the id and
                // handed to the post callback as a one-item list; for example, id "abc" gives
                // section id "auth/flipboard/magazine/abc".
                target.createMagazine { id ->
                    if (id != null) {
                        val magazine = Magazine().apply { magazineId = id; sectionId = "auth/flipboard/magazine/$id"; this.title = title }
                        target.onMagazinesPosted(listOf(magazine), false, 0)
                    }
                }
            }
            2 -> ImageSaver.saveWithPermission(activity, item, section)
            3 -> FeedItemRemovalHandler<Any>(item).removeFeedItem(null)
            else -> FailureDialog().apply {
                // Any index other than 0 to 3 opens the report dialog. It is shown under the
                // "report" tag, and its listener flags the item as "inappropriate".
                setTitle(R.string.report_item_title)
                setMessage(R.string.report_item_message)
                setPositiveButton(R.string.status_menu_option_5)
                setNegativeButton(R.string.cancel_button)
                setListener(FlagDialogListener(true, item, section, "inappropriate", null, null))
            }.show(activity, "report")
        }
    }

    @Composable
    override fun Content() {
        // Nothing is drawn until an item is set.
        val item = item ?: return
        // Holds whether the dropdown is open, kept across recompositions.
        var menuOpen by remember { mutableStateOf(false) }
        // isNGL is Compose state as well, so changing it switches the padding between 16 and 8 dp
        // with no manual redraw.
        Column(Modifier.padding(if (isNGL) 16.dp else 8.dp)) {
            Row {
                StatusItemComposables.lambda6.invoke(currentComposer, 0)
                Spacer(Modifier.weight(1f))
                Box {
                    IconButton(onClick = { menuOpen = true }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.more)) }
                    DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                        // A list position is the index runOption switches on, so this order must
                        // match its cases, and anything from the fifth entry on reports. Each tap
                        // closes the menu before running the option.
                        listOf(
                            StatusItemComposables.lambda1, StatusItemComposables.lambda2, StatusItemComposables.lambda3,
                            StatusItemComposables.lambda4, StatusItemComposables.lambda5
                        ).forEachIndexed { index, option ->
                            DropdownMenuItem(onClick = { menuOpen = false; runOption(index) }) { option.invoke(this, currentComposer, 0) }
                        }
                    }
                }
            }
            // Falls back to the excerpt, then to an empty string.
            Text(item.title ?: item.excerptText ?: "")
            Row {
                StatusItemComposables.lambda7.invoke(currentComposer, 0)
                // The leading space separates the author name from what lambda7 draws.
                Text(" " + (item.authorDisplayName ?: ""))
            }
            Row {
                StatusItemComposables.lambda8.invoke(currentComposer, 0)
                // The section title gets the same spacing after lambda8's content.
                Text(" " + (section?.title ?: ""))
            }
            // Unlike the rows above, lambda9's content and the reason stack vertically in the
            // Column.
            if (item.hasReason()) {
                StatusItemComposables.lambda9.invoke(currentComposer, 0)
                Text(item.reason)
            }
        }
    }

    private companion object {
        /**
         * Every action from this view reports "feed" as where the user came from.
         */
        const val NAV_FROM = "feed"
    }
}
