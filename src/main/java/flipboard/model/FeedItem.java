package flipboard.model;

/** An item of a feed. */
public class FeedItem {
}
