/*
 * Builds the share actions for an item and hands them to ShareActionHandler.
 */
package flipboard.gui.section

import app.briefing.ActionItemViewHolder
import flipboard.model.FeedItem
import flipboard.service.Section
import flipboard.social.IntentShareActivity
import items.UnboxedItem

/** Carries out the actions on a section's items. */
object SectionActionHandler {

    /** Offers the ways to share the item: through the device's apps, or its link copied. */
    @JvmStatic
    fun share(config: SectionConfig, params: SectionActionParams.FeedItemParams) {
        val activity = config.activity
        val item = params.item
        // Without a section in the config, one is built from the item's link: its id is
        // sectionLinkId, or "share" when that is null, and its title is sectionLinkTitle.
        val section = config.section ?: Section(item.sectionLinkId ?: "share", item.sectionLinkTitle)
        val actions = mutableListOf(
            SectionActions.SectionActionItem(activity.getString(resources.R.string.share_action)) {
                // The share is recorded and the item marked shared before the share screen starts.
                activity.shareManager.recordShare("apps")
                item.setShared()
                activity.startActivity(IntentShareActivity.createIntent(activity, section, UnboxedItem.of(item), config.navFrom))
            },
        )
        ShareActionHandler(activity, item, section, config.navFrom, actions).invoke(ActionItemViewHolder(0, item.title))
    }
}
