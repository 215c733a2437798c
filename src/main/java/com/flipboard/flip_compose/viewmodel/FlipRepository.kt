/*
 * Builds the form for the server's v1/social/compose call as a flat list of alternating keys and
 * values. It turns the answer, or any exception, into a NetworkResult. FlipAnalytics, beside it,
 * records one usage event per flip.
 */
package com.flipboard.flip_compose.viewmodel

import flipboard.model.FlapObjectResult
import flipboard.service.FlapService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkResult

/** Posts flips through the app's server: into a magazine, or out to a connected service. */
class FlipRepository {
    /**
     * A null id is sent as an empty value. sectionid takes sectionId, else remoteId, else an empty
     * value, and the service is always "flipboard".
     */
    suspend fun flipToMagazine(
        url: String, title: String, remoteId: String?, description: String, sectionId: String?, userId: String?,
        target: String?, mentions: List<String>
    ): NetworkResult<FlapObjectResult<String>> = compose(
        listOf("url", url, "title", title, "message", description, "service", "flipboard", "sectionid", sectionId ?: remoteId ?: "",
            "target", target ?: "", "userid", userId ?: ""), mentions
    )

    /**
     * Sends only url, message, service and sectionid, with the given service name in place of
     * "flipboard".
     */
    suspend fun flipToService(
        url: String, service: String, description: String, sectionId: String?, mentions: List<String>
    ): NetworkResult<FlapObjectResult<String>> =
        compose(listOf("url", url, "message", description, "service", service, "sectionid", sectionId ?: ""), mentions)

    private suspend fun compose(form: List<String>, mentions: List<String>) = withContext(Dispatchers.IO) {
        try {
            // Each mention becomes its own "link" pair after the form, so mentions ["a", "b"]
            // append "link", "a", "link", "b".
            val answer = FlapService.call("v1/social/compose", (form + mentions.flatMap { listOf("link", it) }).toTypedArray())
            NetworkResult.Success(FlapObjectResult<String>().apply {
                // True only when the answer's "success" value is the Boolean true; a missing value
                // or any other value gives false.
                success = answer["success"] == true
                errormessage = answer["errormessage"] as String?
            })
        } catch (e: Exception) {
            // Any exception from the call, or from the cast of errormessage, is returned as an
            // Error instead of being thrown.
            NetworkResult.Error(e)
        }
    }
}

/** Reports each flip as a usage event: the magazines it landed in, whether it had text, its mentions. */
class FlipAnalytics {
    /**
     * Joins the magazines' ids with commas, so ids "a" and "b" are logged as "a,b".
     */
    fun logFlip(magazines: List<com.flipboard.data.models.Magazine>, hasText: Boolean, mentionCount: Int) {
        flipboard.toolbox.usage.UsageEvent.create(flipboard.toolbox.usage.UsageEvent.EventAction.flip, flipboard.toolbox.usage.UsageEvent.EventCategory.item)
            .set(flipboard.toolbox.usage.UsageEvent.CommonEventData.magazine_id, magazines.joinToString(",") { it.id })
            .set(flipboard.toolbox.usage.UsageEvent.CommonEventData.has_text, hasText)
            .set(flipboard.toolbox.usage.UsageEvent.CommonEventData.mention_count, mentionCount)
            .submit()
    }
}
