/*
 * Declares the suspending use case that changes the favourite status of a sectioned route.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.SectionedRoute

interface SetFavoriteRoute {
    suspend operator fun invoke(route: SectionedRoute)
}
