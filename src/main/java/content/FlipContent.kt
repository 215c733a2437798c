package content

import com.flipboard.data.models.MentionLink

/** What is flipped: the URL or id of the item, and the mentions in the flip's text. */
class FlipContent(val text: String, val mentionLinks: List<MentionLink>)

/** Where a flip goes: into the user's magazines or out to a connected service. */
enum class FlipService { flipboard, twitter, facebook }
