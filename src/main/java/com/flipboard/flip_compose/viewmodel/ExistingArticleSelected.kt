/*
 * Turns a selected item into one event on the view model's events flow: an upload becomes a
 * media-selected event, and anything else becomes an article-selected event carrying the source
 * title and id.
 */
package com.flipboard.flip_compose.viewmodel

import event.FlipEvent
import kotlinx.coroutines.CoroutineScope

internal class ExistingArticleSelected(
  private val isUpload: Boolean,
  private val model: CreateFlipViewModel,
  private val type: String,
  private val title: String,
  private val description: String,
  private val link: String,
  private val imageUrl: String,
  private val sourceName: String,
  private val sourceUrl: String,
  private val author: String,
  private val timestamp: Long,
  private val sourceTitle: String,
  private val sourceId: String
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    if (isUpload) {
      // Only the exact lowercase string "image" marks the upload as an image; any other type is
      // sent as non-image.
      val isImage = type == "image"
      model
        .events
        .emit(
          FlipEvent.MediaSelected(
          title,
          description,
          isImage,
          link,
          imageUrl,
          sourceName,
          sourceUrl,
          author,
          timestamp
          )
        )
    } else {
      model
        .events
        .emit(
          FlipEvent.ArticleSelected(
          title,
          sourceTitle,
          sourceId,
          link,
          imageUrl,
          sourceName,
          sourceUrl,
          author,
          timestamp
          )
        )
    }
  }
}
