/*
 * Ignores the tapped holder and opens the share actions through SectionActions.showShareActions
 * for the captured item, section, navFrom and action list.
 */
package flipboard.gui.section

import app.briefing.ActionItemViewHolder
import flipboard.activities.BaseActivity
import flipboard.model.FeedItem
import flipboard.service.Section

class ShareActionHandler(
    private val activity: BaseActivity,
    private val item: FeedItem,
    private val section: Section,
    private val navFrom: String,
    private val list: MutableList<SectionActions.SectionActionItem>
) : (ActionItemViewHolder) -> Unit {
    override fun invoke(holder: ActionItemViewHolder) {
        SectionActions.showShareActions(activity, item, section, navFrom, list)
    }
}
