/*
 * Serializable request naming a line to add as a favorite; the line name is optional.
 */
package de.torvero.common.data.favorite

import kotlinx.serialization.Serializable

@Serializable
data class AddFavoriteLineRequest(
  val lineId: String,
  val lineName: String? = null
)
