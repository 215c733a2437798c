/*
 * Flips the shared content into one magazine, looked up by id in a freshly fetched list, and
 * reports the outcome. The repository call runs in the caller's coroutine and leaves any failure
 * in a local variable. Analytics and the completion callback are then posted to the main
 * dispatcher.
 */
package com.flipboard.flip_compose.viewmodel

import com.flipboard.data.models.Magazine
import com.flipboard.data.models.MentionLink
import content.FlipContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.NetworkResult
import serialization.defaultJson

internal class FlipItemIntoNewMagazine(
  private val request: FlipContent,
  private val fetchMagazines: suspend () -> List<Magazine>,
  private val model: CreateFlipViewModel,
  private val title: String,
  private val description: String,
  private val magazineId: String,
  private val onComplete: (Throwable?) -> Unit
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val flipId = request.text
    val mentions = request.mentionLinks.map { defaultJson().encodeToString(MentionLink.Companion.serializer(), it) }
    var error: Throwable? = null
    val added = ArrayList<Magazine>()
    val magazines = fetchMagazines()
    // If the id is absent from the fetched list, nothing is sent and the callback receives a
    // NullPointerException.
    magazines.firstOrNull { it.id == magazineId }?.let { magazine ->
      model.flipRepository.flipToMagazine(
        flipId,
        title,
        magazine.remoteId,
        description,
        magazine.sectionId,
        model.currentUser.userId,
        magazine.target,
        mentions
      ).let { result ->
        when (result) {
          is NetworkResult.Success -> {
            // A successful response whose success flag is false still counts as an error, and the
            // magazine is left out of analytics.
            if (result.data.success) {
              added += magazine
            } else {
              error = RuntimeException("Flap returned false")
            }
          }
          is NetworkResult.Error -> error = result.error
          else -> {}
        }
      }
    } ?: run { error = NullPointerException("New magazine info was not found") }

    // Analytics are logged and the callback runs on the main thread, whether or not the flip failed
    scope.launch(Dispatchers.Main) {
      model.flipAnalytics?.logFlip(added, flipId.isNotEmpty(), mentions.size)
      onComplete(error)
    }

    model.isLoading.value = false
  }
}
