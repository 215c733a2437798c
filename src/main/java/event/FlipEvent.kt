package event

/** What the create-flip screen is told to show next. */
sealed class FlipEvent {
    /** The user picked an uploaded photo or video. */
    data class MediaSelected(
        val title: String, val description: String, val isImage: Boolean, val link: String, val imageUrl: String,
        val sourceName: String, val sourceUrl: String, val author: String, val timestamp: Long
    ) : FlipEvent()

    /** The user picked an article already in a feed. */
    data class ArticleSelected(
        val title: String, val sourceTitle: String, val sourceId: String, val link: String, val imageUrl: String,
        val sourceName: String, val sourceUrl: String, val author: String, val timestamp: Long
    ) : FlipEvent()
}
