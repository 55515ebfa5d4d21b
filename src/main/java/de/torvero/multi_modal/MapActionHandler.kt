/*
 * Chooses a map-filter source for a map action, takes its first emitted value and passes it to
 * getMapObjects.update.
 */
package de.torvero.multi_modal

import kotlinx.coroutines.flow.firstOrNull

internal suspend fun MapViewModel.handleMapAction(intent: MultiModalIntent.MapAction) {
    // If the chosen flow completes without emitting, the function returns without calling update.
    getMapObjects.update(
        when (intent) {
            MultiModalIntent.MapAction.ShowAllMarkers, is MultiModalIntent.MapAction.ShowPdkLocation -> MapFilterListFlow(
                getMapFiltersSelection.invoke(),
                this,
            )
            MultiModalIntent.MapAction.ShowNextBike -> filterNextBike(state.value.isCargoBikeChecked)
            MultiModalIntent.MapAction.ShowStation -> useMapFilter("station_")
            MultiModalIntent.MapAction.ShowVoi -> useMapFilter("voi_")
        }.firstOrNull() ?: return
    )
}
