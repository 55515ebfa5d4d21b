/*
 * Returns the default transportation list from the default-settings repository. The call is
 * synchronous, so the repository must answer without suspending.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.RouteSettings
import de.torvero.route.data.repository.DefaultRouteSettingsRepository
import javax.inject.Inject

class GetDefaultTransportListImpl @Inject constructor(
    private val defaultRouteSettingsRepository: DefaultRouteSettingsRepository,
) : GetDefaultTransportList {
    override operator fun invoke(): List<RouteSettings.Transportation> {
        return defaultRouteSettingsRepository.defaultTransportations()
    }
}
