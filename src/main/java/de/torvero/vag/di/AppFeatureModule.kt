/*
 * AppFeatureModule provides the feature switches for this app, built fresh on every request
 * because the provider is unscoped. Among its settings, station search starts at two typed
 * letters, and both of the departure monitor's Wlb options are turned off.
 */
package de.torvero.vag.di

import dagger.Module
import dagger.Provides
import de.torvero.common.config.AppFeature

@Module
class AppFeatureModule {

    @Provides
    fun providesAppFeature(): AppFeature = AppFeature(
        enableIntermodal = true,
        showOnboardingTooltips = true,
        departureMonitor = AppFeature.DepartureMonitor(
            useWlbStation = false,
            showDateSelection = true,
            showNearbyStations = true,
            useWlbFilter = false,
            showFavorite = true,
            showRealTimeInfo = true,
        ),
        stationSearch = AppFeature.StationSearch(minLetters = 2),
        routeSearch = AppFeature.RouteSearch(enableUpdate = true, showPoi = true),
        showTransparentStatusBar = true,
    )
}
