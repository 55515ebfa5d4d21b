/*
 * Holds whether a parking space is currently marked as a favourite.
 */
package de.syrozo.core.pdk.domain.entity

data class FavouriteResponse(
    val isFavourite: Boolean
)
