/*
 * Declares the use case that streams the current route settings.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.RouteSettings
import kotlinx.coroutines.flow.Flow

interface GetRouteSetting {
    operator fun invoke(): Flow<RouteSettings>
}
