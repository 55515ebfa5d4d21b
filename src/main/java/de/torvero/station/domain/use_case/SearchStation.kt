/*
 * Contract for searching stations by name and mode, returning a flow of loading, success or error
 * states.
 */
package de.torvero.station.domain.use_case

import de.torvero.common.data.State
import de.torvero.common.data.entity.Station
import de.torvero.station.data.entity.SearchMode
import kotlinx.coroutines.flow.Flow

interface SearchStation {
    suspend operator fun invoke(name: String, mode: SearchMode): Flow<State<List<Station>>>
}
