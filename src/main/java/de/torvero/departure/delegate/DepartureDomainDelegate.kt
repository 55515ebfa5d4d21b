/*
 * Declares hooks to save and read a last departure update string and to refresh a route as a State
 * flow.
 */
package de.torvero.departure.delegate

import de.torvero.common.data.State
import de.torvero.common.data.entity.Route
import kotlinx.coroutines.flow.Flow

interface DepartureDomainDelegate {
    fun saveLastDepartureUpdated()
    val lastDepartureUpdated: String
    fun refreshRoute(route: Route): Flow<State<Route>>
}
