/*
 * Adapts the shared departure feature to this app by forwarding each call to route and station
 * repositories or use cases. Station search is tied to SearchMode.Departure in three places: the
 * start intent, loading a station, and the filter on selected-station emissions. As a result,
 * selections made in other search modes are ignored here. Favorites and history calls pass
 * straight through, and the last three methods return null or resource ids from this app's R
 * class.
 */
package de.torvero.vag.delegate

import android.content.Context
import android.content.Intent
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import de.torvero.departure.delegate.DepartureDelegate
import de.torvero.route.data.repository.RouteRepository
import de.torvero.route.domain.use_case.AddRouteHistory
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.data.repository.StationFavoriteRepository
import de.torvero.station.data.repository.StationHistoryRepository
import de.torvero.station.data.repository.StationSearchRepository
import de.torvero.station.ui.view.StationSearchActivity
import de.torvero.vag.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class DepartureDelegateImpl @Inject constructor(
    private val routeRepository: RouteRepository,
    private val addRouteHistoryUseCase: AddRouteHistory,
    private val stationSearchRepository: StationSearchRepository,
    private val stationFavoriteRepository: StationFavoriteRepository,
    private val stationHistoryRepository: StationHistoryRepository,
) : DepartureDelegate {

    /**
     * The use case is awaited before the lookup runs, so lookUp only starts after the history call
     * has returned.
     */
    override suspend fun addRouteHistory(config: SectionedRoute) {
        addRouteHistoryUseCase(config)
        routeRepository.lookUp(config)
    }

    override fun stationSearchIntent(context: Context): Intent {
        return StationSearchActivity.getStartIntent(context, SearchMode.Departure)
    }

    override suspend fun loadStation(station: Station) =
        stationSearchRepository.load(station, SearchMode.Departure)

    /**
     * Only pairs tagged SearchMode.Departure pass, and only their station part is emitted; because
     * onEach acts before handing a value on, reset is called before the collector sees each
     * station.
     */
    override fun selectedStation() =
        stationSearchRepository.selectedStation()
            .filter { it.first == SearchMode.Departure }
            .map { it.second }
            .onEach { stationSearchRepository.reset() }

    override suspend fun favoriteStations(): Flow<List<Station>> =
        stationFavoriteRepository.favoriteStations()

    override suspend fun toggleFavorite(station: Station) =
        stationFavoriteRepository.toggleFavorite(station)

    override suspend fun addHistory(station: Station) =
        stationHistoryRepository.addHistory(station)

    override fun accessibilityStation(): Int? {
        return null
    }

    override fun showDepartureDetail(): Int {
        return R.id.showDepartureDetailFragment
    }

    override fun showRouteListActionId(): Int = R.id.showRouteList
}
