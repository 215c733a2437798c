package flipboard.model;

/** An item of a feed, as the API sends it. */
public class FeedItem {
    public String id;
    /** "post", "video", ... */
    public String type;
    public String title;
    public String excerptText;
    public String authorDisplayName;
    public String priority;
    public String sourceURL;
    /** The user who posted the item. */
    public String userid;
    public String videoURL;
    public String itemPrice;
    public String attribution;
    public String sectionLinkId;
    public String sectionLinkTitle;
    public String sectionLinkImage;

    public String shareURL;
    public FeedSectionLink topicSectionLink;
    public boolean shared;
    /** The id of the item's activity (likes, comments, flags) on the server. */
    public String socialActivityId;
    /** The section a flag of this item reports, when it is not the section it is shown in. */
    public String sectionIdToReportWhenFlagged;
    /** Whether the item is the cover of a section (a profile or magazine) rather than a post. */
    public boolean isSectionCover;
    /** The ad this item is, when it is one. */
    public FlintAd flintAd;
    /** Whether the item is pinned to the top of its magazine. */
    public boolean pinned;
    /** The URL of the item's largest image, or null. */
    public String largestUrl;
    /** The item's comments, likes and flips, when the commentary of the item was asked for. */
    public java.util.List<com.flipboard.data.models.Commentary> commentary;

    public FeedItem() {
    }

    /** An item of the given type that the client made itself. */
    public FeedItem(String type) {
        this.type = type;
    }

    /** An item that stands for a link to a section. */
    public FeedItem(FeedSectionLink link) {
        this.type = "sectionLink";
        this.title = link.title;
        this.sourceURL = link.sourceURL;
        this.sectionLinkId = link.remoteid;
        this.sectionLinkTitle = link.title;
    }

    public String getIdString() {
        return id;
    }

    public void setShared() {
        shared = true;
    }

    /** Why the item is in the user's feed ("Because you follow Tech"), or null. */
    public String reason;

    public boolean hasReason() {
        return reason != null;
    }

    /** The price shown beside the source of a paid item, or null. */
    public String getItemPrice() {
        return itemPrice;
    }
}
