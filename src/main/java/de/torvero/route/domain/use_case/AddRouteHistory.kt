/*
 * Declares the suspending use case that records a sectioned route in the history.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.SectionedRoute

interface AddRouteHistory {
    suspend operator fun invoke(route: SectionedRoute)
}
