package model

/** What the create-flip screen shows as the thing being flipped. */
sealed class FlipContent {
    /** A post of the user's, with its caption. */
    class Post(
        val id: String, val caption: String, val isSelected: Boolean, val flipName: String, val authorName: String,
        val imageUrl: String, val authorImageUrl: String, val sourceUrl: String, val timestamp: Long
    ) : FlipContent()

    /** An article from the web. */
    class Article(
        val url: String, val title: String, val description: String, val author: String, val imageUrl: String,
        val publisherName: String, val publisherImageUrl: String, val timestamp: Long
    ) : FlipContent()

    /** An article someone has flipped, with the flip's name and whom the item is attributed to. */
    class FlippedArticle(
        val id: String, val url: String, val articleTitle: String, val flipName: String, val itemAttribution: String,
        val imageUrl: String, val authorImageUrl: String, val sourceUrl: String, val timestamp: Long
    ) : FlipContent()
}
