/*
 * Declares favorite line access: a flow of stored lines, a sync into the local database, and a
 * toggle by id.
 */
package de.syrozo.core.disruption.domain.repository

import de.torvero.common.data.database.entities.LineEntity

import kotlinx.coroutines.flow.Flow

interface LineFavoriteRepository {
    fun favoriteLines(): Flow<List<LineEntity>>

    suspend fun syncToLocalDb(lines: List<LineEntity>)

    suspend fun toggleFavorite(lineId: String, name: String)
}
