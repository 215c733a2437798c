/*
 * Builds, without sending, a usage event for an action on a feed item, tagged with the section's
 * remote id, the item's id and navFrom.
 */
package analytics;

import flipboard.model.FeedItem;
import flipboard.service.Section;
import flipboard.toolbox.usage.UsageEvent;

/** Usage events about an item of a section. */
public final class UsageEvents {
    private UsageEvents() {}

    public static UsageEvent create(UsageEvent.EventCategory category, UsageEvent.EventAction action, Section section, FeedItem item, String navFrom) {
        return UsageEvent.create(action, category)
                .set(UsageEvent.CommonEventData.section_id, section.getRemoteId())
                .set(UsageEvent.CommonEventData.item_id, item.id)
                .set(UsageEvent.CommonEventData.nav_from, navFrom);
    }
}
