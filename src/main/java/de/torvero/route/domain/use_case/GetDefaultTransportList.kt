/*
 * Declares the synchronous use case that returns the default list of transportation options.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.RouteSettings

interface GetDefaultTransportList {
    operator fun invoke(): List<RouteSettings.Transportation>
}
