/*
 * Serializable map update payload with a reset flag, added and changed objects, removed IDs, an
 * object count, and optional context and configuration.
 */
package de.torvero.common.map.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class MapResponse(
    val reset: Boolean,
    val add: List<MapObject>,
    val change: List<MapObject>,
    val removeIds: List<String>,
    val objectCount: Int,
    val newContext: String? = null,
    val configuration: Configuration? = null
)
