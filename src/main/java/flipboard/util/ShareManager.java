/*
 * Queues a click event in the item category whose type is "share" and whose target_id is the given
 * target, into UsageEvent's submitted list.
 */
package flipboard.util;

import flipboard.toolbox.usage.UsageEvent;

/** Records where the user shared to. */
public final class ShareManager {
    public void recordShare(String target) {
        UsageEvent.create(UsageEvent.EventAction.click, UsageEvent.EventCategory.item)
                .set(UsageEvent.CommonEventData.type, "share")
                .set(UsageEvent.CommonEventData.target_id, target)
                .submit();
    }
}
