/*
 * Declares saving and observing, as a Flow, a stored string list.
 */
package de.torvero.common.map_filter.data.repository

import kotlinx.coroutines.flow.Flow

interface UncheckedRepository {
    suspend fun save(data: List<String>)
    fun uncheckedFilters(): Flow<List<String>>
}
