/*
 * Forwards departure refresh and last-updated bookkeeping to route use cases, adding no logic
 * beyond mapping a missing timestamp to an empty string.
 */
package de.torvero.vag.delegate

import de.torvero.common.data.State
import de.torvero.common.data.entity.Route
import de.torvero.departure.delegate.DepartureDomainDelegate
import de.torvero.route.domain.use_case.GetLastUpdated
import de.torvero.route.domain.use_case.RefreshRoute
import de.torvero.route.domain.use_case.SaveLastUpdated
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DepartureDomainDelegateImpl @Inject constructor(
    private val refreshRouteUseCase: RefreshRoute,
    private val saveLastUpdated: SaveLastUpdated,
    private val getLastUpdated: GetLastUpdated,
) : DepartureDomainDelegate {

    override fun refreshRoute(route: Route): Flow<State<Route>> {
        return refreshRouteUseCase(route)
    }

    override fun saveLastDepartureUpdated() {
        saveLastUpdated()
    }

    /**
     * Read anew on every access; a null from getLastUpdated becomes an empty string, so callers
     * never receive null.
     */
    override val lastDepartureUpdated: String
        get() = getLastUpdated().orEmpty()
}
