package de.syrozo.core.pdk.model

import kotlinx.serialization.Serializable

/**
 * favourite has no default, so decoding fails when the response omits it.
 */
@Serializable
data class FavouriteResponseDto(
    val favourite: Boolean,
)
