/*
 * Declares the use case that streams the list of favourite sectioned routes.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.Flow

interface GetFavoriteRoutes {
    operator fun invoke(): Flow<List<SectionedRoute>>
}
