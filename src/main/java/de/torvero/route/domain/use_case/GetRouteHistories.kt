/*
 * Declares the use case that streams the route history, each route paired with a Boolean flag.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.Flow

interface GetRouteHistories {
    operator fun invoke(): Flow<List<Pair<SectionedRoute, Boolean>>>
}
