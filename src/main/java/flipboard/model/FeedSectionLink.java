package flipboard.model;

/** A link from an item to a section, such as the franchise it belongs to. */
public class FeedSectionLink {
    public String remoteid;
    public String title;
    /** "topic", "magazine", "board", "profile", ... */
    public String feedType;
    public String sourceURL;
    /** The hashtag-like name of a topic link. */
    public String topicTag;
}
