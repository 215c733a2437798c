/*
 * Compose pieces for a create-flip screen's content list: cards for a post, an article and a
 * flipped article, plus two prompts. The three item cards and ServicePrompt share the private
 * Card, a full-width bordered column that takes a tap anywhere on it. Only PostCard passes a
 * selection state, so only posts ever show the highlighted border. InfoPrompt instead sets its
 * text beside a close button, so only that button dismisses it. The file-level JvmName fixes the
 * Java class name these functions compile into.
 */
@file:JvmName("CreateFlipContentScreenKt")

package flip.compose.singletons

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import model.FlipContent

/**
 * Modifier order matters: the outer 8dp padding spaces cards apart outside the border, clickable
 * comes after the border so the tap area is the bordered box, and the inner 12dp padding sits
 * inside it. Selected cards get a 2dp blue border, others a 1dp light grey one.
 */
@Composable
private fun Card(onClick: () -> Unit, selected: Boolean = false, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(8.dp).border(if (selected) 2.dp else 1.dp, if (selected) Color(0xFF1A73E8) else Color.LightGray)
            .clickable(onClick = onClick).padding(12.dp)
    ) { content() }
}

/** A post of the user's: its caption, the flip's name and its author. */
@Composable
fun PostCard(post: FlipContent.Post, onClick: () -> Unit) = Card(onClick, post.isSelected) {
    Text(post.caption)
    Text(post.flipName, fontWeight = FontWeight.Bold)
    Text(post.authorName)
}

/** An article: its title, description, author and publisher. */
@Composable
fun ArticleCard(article: FlipContent.Article, onClick: () -> Unit) = Card(onClick) {
    Text(article.title, fontWeight = FontWeight.Bold)
    Text(article.description)
    Text(article.author)
    Text(article.publisherName)
}

/** A flipped article: its title, the flip's name and whom the item is attributed to. */
@Composable
fun FlippedArticleCard(article: FlipContent.FlippedArticle, onClick: () -> Unit) = Card(onClick) {
    Text(article.articleTitle, fontWeight = FontWeight.Bold)
    Text(article.flipName)
    Text(article.itemAttribution)
}

/** A hint with a button that dismisses it. */
@Composable
fun InfoPrompt(title: String, message: String, onDismiss: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(12.dp)) {
        // weight(1f) gives the text all the width the close button leaves, which keeps the button
        // at the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.Bold)
            Text(message)
        }
        // The close string labels the icon for accessibility services.
        IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, stringResource(resources.R.string.close)) }
    }
}

/** An offer to post the flip to an outside service; a tap takes it. */
@Composable
fun ServicePrompt(title: String, message: String, onClick: () -> Unit) = Card(onClick) {
    Text(title, fontWeight = FontWeight.Bold)
    Text(message)
}
