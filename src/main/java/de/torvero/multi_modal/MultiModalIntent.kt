/*
 * Models the multi-modal screen's user intents as a sealed tree of map actions and navigation
 * requests, so a when over them can be exhaustive.
 */
package de.torvero.multi_modal

import android.location.Location

sealed interface MultiModalIntent {
    sealed interface MapAction: MultiModalIntent {
        data object ShowAllMarkers: MapAction
        data object ShowNextBike: MapAction
        data object ShowVoi: MapAction
        data object ShowStation: MapAction
        /**
         * This is the only intent that carries data: the location to show.
         */
        data class ShowPdkLocation(val location: Location): MapAction
    }
    sealed interface Navigation: MultiModalIntent {
        data object ShowRouteList: Navigation
        data object BuyTicket: Navigation
        data object ShowDepartureList: Navigation
        data object ShowMyTickets: Navigation
        data object ShowRouteDetails: Navigation
    }
}
