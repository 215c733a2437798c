/*
 * Immutable value for a feed video and the fields its info row shows. Every field is set once in
 * the constructor and returned unchanged by its getter, with no null checks, so a field given as
 * null reads back as null. The three Video methods expose the title, URL and source item. The
 * remaining getters feed the info row.
 */
package video;

import com.flipboard.data.models.ValidSectionLink;

/** A video item of a feed, with what its info row shows. */
public class VideoItem<T> implements Video<T> {
    /**
     * The feed item this video was built from, kept so that callers can reach data that is not
     * copied into these fields.
     */
    private final T legacyItem;
    private final String title;
    private final String excerpt;
    private final String authorName;
    private final String priority;
    private final String videoUrl;
    private final ValidSectionLink sectionLink;
    private final String attributionData;

    public VideoItem(T legacyItem, String title, String excerpt, String authorName, String priority, String videoUrl,
            ValidSectionLink sectionLink, String attributionData) {
        this.legacyItem = legacyItem;
        this.title = title;
        this.excerpt = excerpt;
        this.authorName = authorName;
        this.priority = priority;
        this.videoUrl = videoUrl;
        this.sectionLink = sectionLink;
        this.attributionData = attributionData;
    }

    @Override
    public T getLegacyItem() {
        return legacyItem;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getAuthorName() {
        return authorName;
    }

    /** "high" for items the publisher marked important. */
    public String getPriority() {
        return priority;
    }

    public ValidSectionLink getSectionLink() {
        return sectionLink;
    }

    /** Text that credits the item beside its source, such as "via Reuters". */
    public String getAttributionData() {
        return attributionData;
    }
}
