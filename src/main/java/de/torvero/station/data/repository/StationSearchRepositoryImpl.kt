/*
 * Keeps the last station picked together with its search mode as a hot stream: load publishes a
 * pair, selectedStation exposes it and reset clears it.
 */
package de.torvero.station.data.repository

import de.torvero.common.data.entity.Station
import de.torvero.station.data.entity.SearchMode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull

class StationSearchRepositoryImpl @Inject constructor() : StationSearchRepository {
  /**
   * replay = 1 hands the last pair to new collectors; after reset the replayed null is filtered
   * out, so they get nothing until the next load.
   */
  private val searchModeWithStationFlow =
      MutableSharedFlow<Pair<SearchMode, Station>?>(
          replay = 1,
      )

  override suspend fun load(
      station: Station,
      searchMode: SearchMode,
  ) {
    searchModeWithStationFlow.emit(Pair(searchMode, station))
  }

  override fun selectedStation(): Flow<Pair<SearchMode, Station>> {
    return searchModeWithStationFlow.filterNotNull()
  }

  override suspend fun reset() {
    searchModeWithStationFlow.emit(null)
  }
}
