package flipboard.model.utils;

import flipboard.model.FeedSectionLink;
import flipboard.service.Section;

/** Turns the app's objects into the API's. */
public final class ConversionHelper {
    private ConversionHelper() {}

    public static FeedSectionLink sectionToFeedSectionLink(Section section, String feedType) {
        FeedSectionLink link = new FeedSectionLink();
        link.remoteid = section.getRemoteId();
        link.title = section.getTitle();
        link.feedType = feedType;
        return link;
    }
}
