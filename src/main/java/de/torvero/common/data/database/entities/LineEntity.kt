package de.torvero.common.data.database.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * favoriteId is read from and written to the JSON key "id".
 */
@Serializable
data class LineEntity(
    val entityId: Int? = null,
    @SerialName("id") val favoriteId: Long? = null,
    val lineId: String,
    val lineName: String? = null,
)
