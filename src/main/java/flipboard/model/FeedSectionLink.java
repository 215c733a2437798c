package flipboard.model;

/** A link from an item to a section, such as the franchise it belongs to. */
public class FeedSectionLink {
    public String remoteid;
    public String title;
}
