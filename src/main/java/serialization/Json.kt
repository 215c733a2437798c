/*
 * Holds one shared Json instance that skips keys the models do not declare instead of failing on
 * them.
 */
@file:JvmName("Json")

package serialization

import kotlinx.serialization.json.Json

private val json = Json { ignoreUnknownKeys = true }

/** The JSON settings the app's models are written with. */
fun defaultJson(): Json = json
