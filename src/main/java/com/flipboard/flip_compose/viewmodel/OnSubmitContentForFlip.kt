/*
 * Sends the shared content to the service selected on the view model: to each selected magazine
 * when that service is Flipboard, and otherwise through one call to the named service. Every
 * result writes the same error variable, so when several magazines fail only the last failure
 * reaches the callback, while magazines flipped successfully are collected for analytics.
 * Analytics and the callback then run on the main dispatcher, and loading is cleared.
 */
package com.flipboard.flip_compose.viewmodel

import com.flipboard.data.models.Magazine
import com.flipboard.data.models.MentionLink
import content.FlipContent
import content.FlipService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.NetworkResult
import serialization.defaultJson

internal class OnSubmitContentForFlip(
  private val request: FlipContent,
  private val model: CreateFlipViewModel,
  private val description: String,
  private val magazine: Magazine?,
  private val magazines: List<Magazine>,
  private val fallbackMagazines: List<Magazine>,
  private val title: String,
  private val onComplete: (Throwable?) -> Unit
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val flipId = request.text
    val mentions = request.mentionLinks
    val serializedMentions =
      mentions.map { defaultJson().encodeToString(MentionLink.Companion.serializer(), it) }
    var error: Throwable? = null
    val added = ArrayList<Magazine>()

    val flipToTarget = model.selectedService
    if (flipToTarget == FlipService.flipboard.name) {
      // An id found in none of the three sources is skipped without setting an error.
      model.selectedMagazineIds.forEach { targetId ->
        // The given magazine is preferred, then the first list, then the fallback list
        (if (magazine?.id == targetId) magazine
        else magazines.firstOrNull { it.id == targetId }
          ?: fallbackMagazines.firstOrNull { it.id == targetId })?.let { target ->
          model.flipRepository.flipToMagazine(
            flipId,
            title,
            target.remoteId,
            description,
            target.sectionId,
            model.currentUser.userId,
            target.target,
            serializedMentions
          ).let { result ->
            when (result) {
              is NetworkResult.Error -> error = result.error
              is NetworkResult.Success -> {
                if (result.data.success) {
                  added += target
                } else {
                  error = RuntimeException("Flap returned false")
                }
              }
              else -> {}
            }
          }
        }
      }
    } else if (flipToTarget != null) {
      model.flipRepository.flipToService(
        flipId,
        flipToTarget,
        description,
        null,
        serializedMentions
      ).let { result ->
        when (result) {
          is NetworkResult.Error -> error = result.error
          is NetworkResult.Success -> {
            // Nothing is added to the list here, because analytics are logged only for Flipboard
            // flips.
            if (!result.data.success) {
              error = RuntimeException("Flap returned false")
            }
          }
          else -> {}
        }
      }
    }

    scope.launch(Dispatchers.Main) {
      if (flipToTarget == FlipService.flipboard.name) {
        model.flipAnalytics?.logFlip(added, flipId.isNotEmpty(), mentions.size)
      }
      onComplete(error)
    }

    // This runs as soon as the main-thread work is queued, so loading can end before the callback
    // fires.
    model.isLoading.value = false
  }
}
