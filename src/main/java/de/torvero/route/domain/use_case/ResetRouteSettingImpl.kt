/*
 * Resets the route settings by writing the defaults straight into the RouteSettings DataStore,
 * bypassing the settings repository.
 */
package de.torvero.route.domain.use_case

import androidx.datastore.core.DataStore
import de.torvero.common.data.entity.RouteSettings
import de.torvero.route.data.repository.DefaultRouteSettingsRepository
import javax.inject.Inject

class ResetRouteSettingImpl @Inject constructor(
    private val dataStore: DataStore<RouteSettings>,
    private val defaultRouteSettingsRepository: DefaultRouteSettingsRepository,
) :
    ResetRouteSetting {
    override suspend operator fun invoke() {
        // updateData ignores the current value and replaces it with defaultSetting(), so
        // collectors of this DataStore then see the defaults.
        dataStore.updateData { defaultRouteSettingsRepository.defaultSetting() }
    }
}
