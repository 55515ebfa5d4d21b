/*
 * Holds the app's feature switches as top-level toggles plus nested settings for the departure
 * monitor, station search and route search. All properties are read-only vals, so a changed
 * configuration needs copy().
 */
package de.torvero.common.config

data class AppFeature(
    val enableIntermodal: Boolean,
    val showOnboardingTooltips: Boolean,
    val departureMonitor: DepartureMonitor,
    val stationSearch: StationSearch,
    val routeSearch: RouteSearch,
    val showTransparentStatusBar: Boolean,
) {
    data class DepartureMonitor(
        val useWlbStation: Boolean,
        val showDateSelection: Boolean,
        val showNearbyStations: Boolean,
        val useWlbFilter: Boolean,
        val showFavorite: Boolean,
        val showRealTimeInfo: Boolean,
    )

    data class StationSearch(
        val minLetters: Int
    )

    data class RouteSearch(
        val enableUpdate: Boolean,
        val showPoi: Boolean,
    )
}
