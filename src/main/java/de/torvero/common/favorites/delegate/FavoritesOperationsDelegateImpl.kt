/*
 * Toggles an entity's favourite state and keeps the local favourites in line with a remote list.
 * toggleFavorite first looks for a stored row among the favourites, then in the history. When
 * signed in, it adds or deletes the favourite remotely and passes the returned list, together with
 * the snapshot it read before the call, to syncToLocalDb. Otherwise toggleLocalFavorite flips or
 * inserts the row locally.
 */
package de.torvero.common.favorites.delegate

import de.torvero.common.auth.delegate.AuthDelegate
import de.torvero.common.favorites.Favoritable
import de.torvero.common.favorites.FavoritesRemoteOperationsDelegate
import de.torvero.common.favorites.findFavoriteEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class FavoritesOperationsDelegateImpl<T: Favoritable<T>> @Inject constructor(
    private val localFavoritesDbDelegate: FavoritesDbOperationsDelegate<T>,
    private val remoteFavoritesDelegate: FavoritesRemoteOperationsDelegate<T>,
    private val authDelegate: AuthDelegate
) : FavoritesOperationsDelegate<T> {

    override suspend fun toggleFavorite(entity: T) {
        val localFavorites = localFavoritesDbDelegate.getFavorites()
        // A stored entry that is no favourite yet (one in the history) is the one that is starred.
        val favorite: Favoritable<T>? = localFavorites.findFavoriteEntity(entity) ?: localFavoritesDbDelegate.getHistory().findFavoriteEntity(entity)
        if (isLoggedIn()) {
            flow {
                when {
                    // An entity with no stored row, or with one that is not starred (the else
                    // branch), is added remotely.
                    favorite == null -> emit(remoteFavoritesDelegate.addFavoriteRoute(entity))
                    favorite.isFavorite -> {
                        // A starred entry without a favoriteId emits nothing, so neither the
                        // remote delete nor the local sync runs.
                        favorite.favoriteId?.let {
                            emit(remoteFavoritesDelegate.deleteFavoriteRoute(it))
                        }
                    }
                    else -> emit(remoteFavoritesDelegate.addFavoriteRoute(entity))
                }
            }.catch {
                // A failed remote call is only logged, so the local database stays as it was and
                // the caller sees no exception.
                Timber.w(it)
            }.onEach {
                // The emitted list is reconciled with the snapshot that was read before the remote
                // call and the stored entry, whose row the sync writes anew as the favourite.
                if (favorite?.isFavorite == false) localFavoritesDbDelegate.deleteFavoritesByIds(listOfNotNull(favorite.entityId))
                @Suppress("UNCHECKED_CAST")
                syncToLocalDb(it, localFavorites + listOfNotNull(favorite as T?))
            }.flowOn(Dispatchers.Default)
                .collect()
        } else {
            toggleLocalFavorite(entity, favorite)
        }
    }

    override suspend fun toggleLocalFavorite(entity: T, favorite: Favoritable<T>?) {
        // With no stored row, the entity is inserted as a new favourite.
        if (favorite == null) localFavoritesDbDelegate.upsertFavorites(listOf(entity.toFavorite()))
        else {
            // An existing row has its flag inverted and its timestamp set to the current time.
            localFavoritesDbDelegate.updateFavoriteById(
                id = favorite.entityId,
                isFavorite = !favorite.isFavorite,
                timestamp = System.currentTimeMillis()
            )
        }
    }

    override suspend fun syncToLocalDb(remoteFavorites: List<T>, localFavorites: List<T>?) {
        val remote = remoteFavorites
        // A null snapshot makes the method read the favourites from the database again.
        val local = localFavorites ?: localFavoritesDbDelegate.getFavorites()
        val localUpdates = remote.mapNotNull { favorite ->
            when (val localFavorite = local.firstOrNull { it == favorite }) {
                null -> favorite.toFavorite()
                else -> {
                    when {
                        // Rows are matched with T's equality. A row that is already a favourite
                        // with the same favoriteId needs no write. For example, a local row that
                        // is not a favourite with id 7, against remote id 7, is rewritten through
                        // toFavorite(7).
                        localFavorite.favoriteId == favorite.favoriteId && localFavorite.isFavorite -> null
                        else -> localFavorite.toFavorite(favorite.favoriteId)
                    }
                }
            }
        }
        localFavoritesDbDelegate.upsertFavorites(localUpdates)
        // Local favorites missing remotely are unmarked if still in use, otherwise removed
        local.forEach {localFavorite ->
            if (remote.none { it == localFavorite }) {
                // isUsed decides whether the row is kept and unmarked or deleted outright.
                if (localFavorite.isUsed) {
                    localFavoritesDbDelegate.updateFavoriteById(
                        id = localFavorite.entityId,
                        isFavorite = false,
                        timestamp = System.currentTimeMillis()
                    )
                } else {
                    localFavoritesDbDelegate.deleteFavoritesByIds(listOfNotNull(localFavorite.entityId))
                }
            }
        }
    }

    private fun isLoggedIn(): Boolean {
        return authDelegate.isLoggedIn()
    }
}
