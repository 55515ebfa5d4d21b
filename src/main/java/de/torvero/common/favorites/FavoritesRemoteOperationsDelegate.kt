/*
 * Suspending remote add and delete of favorites, each returning a list of T.
 */
package de.torvero.common.favorites

interface FavoritesRemoteOperationsDelegate<T> {
    suspend fun addFavoriteRoute(request: T): List<T>
    suspend fun deleteFavoriteRoute(id: Long): List<T>
}
