package de.torvero.common.favorites.delegate

import de.torvero.common.favorites.Favoritable

/**
 * Generic interface to handle basic db CRUD operations
 */
interface FavoritesDbOperationsDelegate<T : Favoritable<T>> {
    suspend fun getFavorites(): List<T>

    /** The stored entries that the history lists, favourites or not. */
    suspend fun getHistory(): List<T>

    /**
     * Accepts a nullable id; each implementation decides what a null id does.
     */
    suspend fun updateFavoriteById(id: Int?, isFavorite: Boolean, timestamp: Long)

    suspend fun upsertFavorites(favorites: List<T>)

    suspend fun deleteFavoritesByIds(idList: List<Int>)
}
