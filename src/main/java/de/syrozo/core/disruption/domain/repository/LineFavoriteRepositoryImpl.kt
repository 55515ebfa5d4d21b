/*
 * Keeps the user's favorite lines in a local database and, when the user is logged in, sends
 * changes to a remote API. Reads come straight from the database flow. A toggle first reads the
 * current favorites to decide between adding and removing. When logged in, the list returned by
 * the API is handed to syncToLocalDb; when logged out, single rows are written or deleted locally.
 */
package de.syrozo.core.disruption.domain.repository

import de.torvero.common.data.database.entities.LineEntity
import de.torvero.common.repository.AuthRepository
import de.torvero.common.util.DispatcherProvider
import de.syrozo.core.disruption.domain.database.LineEntityDao
import de.syrozo.core.disruption.domain.webservice.DisruptionApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class LineFavoriteRepositoryImpl @Inject constructor(
    private val dao: LineEntityDao,
    private val api: DisruptionApi,
    private val authRepository: AuthRepository,
    private val dispatcherProvider: DispatcherProvider
) : LineFavoriteRepository {

    override fun favoriteLines(): Flow<List<LineEntity>> {
        // If the database flow fails, the catch emits one empty list and the flow then completes.
        return dao.getFavoritesFlow()
            .catch { emit(emptyList()) }
    }

    override suspend fun toggleFavorite(lineId: String, name: String) {
        // Matches on lineId in a one-shot read: a match means remove, no match means add.
        val favoriteId = dao.getFavorites().find { it.lineId == lineId }
        if (favoriteId != null) {
            deleteFavoriteLine(favoriteId)
        } else {
            addFavoriteLine(lineId, name)
        }
    }

    private suspend fun addFavoriteLine(id: String, name: String) {
        if (authRepository.isLoggedIn()) {
            // The API result goes to syncToLocalDb; if the call throws, the error is logged and
            // nothing is written locally.
            flow { emit(api.addFavoriteLine(id, name)) }
                .catch { Timber.w(it) }
                .onEach { syncToLocalDb(it) }
                .flowOn(dispatcherProvider.io)
                .collect()
        } else {
            // Logged out, the new row is only upserted into the database.
            flowOf(
                LineEntity(
                    lineName = name,
                    lineId = id,
                ),
            )
                .onEach { dao.upsertFavorite(it) }
                .flowOn(dispatcherProvider.io)
                .collect()
        }
    }

    private suspend fun deleteFavoriteLine(entity: LineEntity) {
        if (authRepository.isLoggedIn()) {
            // If favoriteId is null, a logged-in delete does nothing.
            entity.favoriteId?.let { favoriteId ->
                flow { emit(api.deleteFavoriteLine(favoriteId)) }
                    .catch { Timber.w(it) }
                    .onEach { syncToLocalDb(it) }
                    .flowOn(dispatcherProvider.io)
                    .collect()
            }
        } else {
            // Logged out, the row is deleted by its local entityId.
            flowOf(entity.entityId)
                .onEach { dao.deleteFavoriteById(it) }
                .flowOn(dispatcherProvider.io)
                .collect()
        }
    }

    override suspend fun syncToLocalDb(lines: List<LineEntity>) {
        dao.replaceAllFavoriteLines(lines)
    }
}
