/*
 * Builds analytics events fluently and queues them in one process-wide list. A caller creates an
 * event with an action and a category, chains set calls to fill its data map, then calls submit,
 * which appends the event to the shared list. The enums give the allowed actions, categories, data
 * keys and values, so a mistyped key fails to compile rather than being sent.
 */
package flipboard.toolbox.usage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One analytics event: an action in a category, with data. Submitted events wait in
 * {@link #submitted} for upload to the usage service, which is not part of this build.
 */
public final class UsageEvent {
    public enum EventAction { accept_contributor_invite, associate_board, click, display, enter, exit, flip, login, open_flipboard, save_image, viewed }

    public enum EventCategory { alert, general, item, magazine, social, user_comm }

    public enum CommonEventData { display_style, filter, has_text, item_id, item_type, magazine_id, mention_count, method, nav_from, section_id, success, target_id, time_spent, type, url }

    public enum EventDataType { add_to_home, delete, direct_response, edit_title_description, private_mag, public_mag, remove_from_home }

    public enum TargetId { accept, briefing, flipboard, play_store }

    public enum DisplayStyle { snackbar }

    public enum ItemType { like_feedback_snackbar }

    /** A filter the user applied to the items shown. */
    public static class Filter {
        public final String name;

        public Filter(String name) {
            this.name = name;
        }

        /**
         * String conversion of a Filter gives just its name, with no class name or hash around it.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /** Where a menu action was started from. */
    public static class MethodEventData {
        public final String method;

        public MethodEventData(String method) {
            this.method = method;
        }
    }

    /** The events submitted and not yet uploaded, oldest first. */
    public static final List<UsageEvent> submitted = Collections.synchronizedList(new ArrayList<>());

    public final EventAction action;
    public final EventCategory category;
    /**
     * Keys keep the order in which they were first set; setting a key again replaces its value
     * without moving it.
     */
    public final Map<CommonEventData, Object> data = new LinkedHashMap<>();

    /**
     * Private, so events are made only through create.
     */
    private UsageEvent(EventAction action, EventCategory category) {
        this.action = action;
        this.category = category;
    }

    public static UsageEvent create(EventAction action, EventCategory category) {
        return new UsageEvent(action, category);
    }

    /**
     * Returns the same event so calls chain; a null value is stored as an entry with a null value.
     */
    public UsageEvent set(CommonEventData key, Object value) {
        data.put(key, value);
        return this;
    }

    /**
     * An event submitted twice appears twice in the list; the synchronized list lets events be
     * submitted from any thread.
     */
    public void submit() {
        submitted.add(this);
    }

    /** Submits it; {@code now} asks for it to be sent without waiting for others (all are, here). */
    public void submit(boolean now) {
        submit();
    }
}
