@file:JvmName("ValidItemConverterKt")

package flipboard.model

import com.flipboard.data.models.ValidImage
import com.flipboard.data.models.ValidSectionLink
import items.PromotedItem
import video.VideoItem

/** The item as a video, or null when it is not one; a promoted item's video is a PromotedItem. */
fun FeedItem.toVideoItem(isPromoted: Boolean): VideoItem<FeedItem>? {
    if (type != "video" || videoURL.isNullOrBlank()) return null
    val link = sectionLinkId?.let { ValidSectionLink(it, sectionLinkTitle, sectionLinkImage?.let(::ValidImage)) }
    return if (isPromoted) {
        object : VideoItem<FeedItem>(this, title, excerptText, authorDisplayName, priority, videoURL, link, attribution), PromotedItem {}
    } else {
        VideoItem(this, title, excerptText, authorDisplayName, priority, videoURL, link, attribution)
    }
}
