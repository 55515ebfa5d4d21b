/*
 * Records which kind of station search is running and passes it between Android components as an
 * Intent extra, keyed by this enum's class name and holding the entry's ordinal.
 */
package de.torvero.station.data.entity

import android.content.Intent

enum class SearchMode {
    RouteDestinationFromSearch,
    RouteDestination,
    RouteOrigin,
    RouteVia,
    StaticWork,
    StaticHome,
    Departure,
    Ticketing,
    TicketingEndStation,
    ;

    fun attachTo(intent: Intent) {
        // Because the ordinal is stored, reordering or inserting entries makes previously written
        // intents decode to a different mode.
        intent.putExtra(mode, ordinal)
    }

    companion object {
        private val mode = SearchMode::class.java.name

        fun hasSearchMode(intent: Intent) = intent.hasExtra(mode)

        fun detachFrom(intent: Intent): SearchMode {
            // Throws IllegalStateException when the extra is absent, so callers check with
            // hasSearchMode first.
            check(intent.hasExtra(mode))
            return SearchMode.entries[intent.getIntExtra(mode, -1)]
        }
    }
}
