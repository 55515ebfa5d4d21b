/*
 * Declares the use case that refreshes a route and reports progress as State values.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.State
import de.torvero.common.data.entity.Route
import kotlinx.coroutines.flow.Flow

interface RefreshRoute {
    operator fun invoke(route: Route): Flow<State<Route>>
}
