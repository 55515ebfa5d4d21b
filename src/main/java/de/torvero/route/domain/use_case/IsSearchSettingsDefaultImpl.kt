/*
 * Tells whether the current route settings match the defaults. It maps each settings emission from
 * the repository to a Boolean by comparing it with defaultSetting().
 */
package de.torvero.route.domain.use_case

import de.torvero.route.data.repository.DefaultRouteSettingsRepository
import de.torvero.route.data.repository.RouteSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IsSearchSettingsDefaultImpl @Inject constructor(
    private val repository: RouteSettingsRepository,
    val defaultRouteSettingsRepository: DefaultRouteSettingsRepository,
) :
    IsSearchSettingsDefault {
    /**
     * The default is fetched again for each emission, and the result depends on RouteSettings'
     * equals implementation.
     */
    override fun invoke(): Flow<Boolean> = repository.routeSetting()
        .map { it == defaultRouteSettingsRepository.defaultSetting() }
}
