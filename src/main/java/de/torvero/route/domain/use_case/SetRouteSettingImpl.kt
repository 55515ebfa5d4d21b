/*
 * Saves a whole RouteSettings value to its DataStore, replacing what was stored before.
 */
package de.torvero.route.domain.use_case

import androidx.datastore.core.DataStore

import de.torvero.common.data.entity.RouteSettings

import javax.inject.Inject

class SetRouteSettingImpl @Inject constructor(
    private val dataStore: DataStore<RouteSettings>
) : SetRouteSetting {
    override suspend fun invoke(settings: RouteSettings) {
        // The transform ignores the current value, so nothing is merged.
        dataStore.updateData { settings }
    }
}
