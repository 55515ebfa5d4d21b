/*
 * Contract for entities that can become favorites; toFavorite returns the implementing type
 * itself.
 */
package de.torvero.common.favorites

interface Favoritable<T: Favoritable<T>> {
    val favoriteId: Long?
    val entityId: Int?
    val modifiedFavoriteAt: Long
    val isFavorite: Boolean
    val isUsed: Boolean
    fun toFavorite(favoriteId: Long? = null): T
}
