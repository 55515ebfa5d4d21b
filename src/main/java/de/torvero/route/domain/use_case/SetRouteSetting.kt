/*
 * Declares the suspending use case that stores a complete set of route settings.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.RouteSettings

interface SetRouteSetting {
    suspend operator fun invoke(settings: RouteSettings)
}
