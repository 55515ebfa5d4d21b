/*
 * Returns the settings repository's routeSetting flow unchanged, so every stored settings change
 * reaches collectors as the repository emits it.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.RouteSettings
import de.torvero.route.data.repository.RouteSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetRouteSettingImpl @Inject constructor(private val repository: RouteSettingsRepository) :
    GetRouteSetting {
    override fun invoke(): Flow<RouteSettings> = repository.routeSetting()
}
