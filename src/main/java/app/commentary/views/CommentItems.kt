/*
 * Composables for the rows of an item's commentary sheet: headers for the item, a flip's
 * attribution, mention suggestions, and the like and flip lists with their counts. Each draws only
 * from the CommentItem, Commentary or suggestion passed in and holds no state of its own.
 */
package app.commentary.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.flipboard.data.models.Commentary
import mentions.MentionSuggestion
import resources.R
import social.CommentItem
import theme.TextStyles

// The rows of the commentary sheet that CommentItemViews does not hold.

/** The header of a status post: its text, cut to three lines unless the full caption is asked for. */
@Composable
fun contextStatusBanner(commentItem: CommentItem, showFullCaption: Boolean) {
    // Int.MAX_VALUE lifts the line limit when the full caption is asked for.
    Text(commentItem.contentItem.title, Modifier.fillMaxWidth().padding(16.dp), maxLines = if (showFullCaption) Int.MAX_VALUE else 3, style = TextStyles.Message.style())
}

/** The header of an article, pinned above the list. */
@Composable
fun contextItemBanner(commentItem: CommentItem) {
    // The Surface's elevation lifts the header above the rows; its title stops at two lines.
    Surface(Modifier.fillMaxWidth(), elevation = 2.dp) {
        Text(commentItem.contentItem.title, Modifier.padding(16.dp), maxLines = 2, style = TextStyles.Header.style())
    }
}

/** Who flipped the item into which magazine, with the flip's caption. */
@Composable
fun flipAttribution(attribution: FlipAttribution, commentItem: CommentItem, showFullCaption: Boolean) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(stringResource(R.string.flipped_into, attribution.authorDisplayName.orEmpty(), attribution.targetMagazineTitle.orEmpty()), fontWeight = FontWeight.Bold)
        // The caption shows in full on status items or when asked, and otherwise at most two
        // lines. With no caption, nothing is drawn.
        attribution.captionText?.let { Text(it, maxLines = if (showFullCaption || commentItem.contentItem.isStatus) Int.MAX_VALUE else 2) }
    }
}

/** Someone the draft may mention; a tap mentions them. */
@Composable
fun mentionItem(mentioned: MentionSuggestion, onClick: () -> Unit = {}) {
    // The default onClick does nothing, so a tap on a row given no handler has no effect.
    Text("@" + mentioned.name, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 12.dp), fontWeight = FontWeight.Bold)
}

/**
 * Only a count of exactly 1 picks the singular string; 0 and 2 both take the plural, with the
 * count filled in.
 */
@Composable
fun likesCount(count: Int) = CommentWidgetViews.ItemCountsText(
    stringResource(if (count == 1) R.string.like_count_one else R.string.like_count_many, count), currentComposer, 0
)

/** One person who liked the item. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun likeItem(like: Commentary, commentItem: CommentItem) {
    // Shows the liker's name, or empty text when it is null.
    Text(like.authorName.orEmpty(), Modifier.fillMaxWidth().padding(16.dp, 8.dp), fontWeight = FontWeight.Bold)
}

/**
 * Same rule as likesCount: singular only for exactly one flip.
 */
@Composable
fun flipsCount(count: Int) = CommentWidgetViews.ItemCountsText(
    stringResource(if (count == 1) R.string.flip_count_one else R.string.flip_count_many, count), currentComposer, 0
)

/** One flip of the item: who flipped it and into which magazine. */
@Composable
fun flipItem(flip: Commentary) {
    // The magazine is the flip's section title, shown in the same string flipAttribution uses.
    Text(stringResource(R.string.flipped_into, flip.authorName.orEmpty(), flip.sectionTitle.orEmpty()), Modifier.fillMaxWidth().padding(16.dp, 8.dp))
}
