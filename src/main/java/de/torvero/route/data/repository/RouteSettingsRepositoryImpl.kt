/*
 * Serves route settings straight from a DataStore, whose data flow emits the current settings and
 * emits again on every change.
 */
package de.torvero.route.data.repository

import androidx.datastore.core.DataStore
import de.torvero.common.data.entity.RouteSettings
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RouteSettingsRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<RouteSettings>
) : RouteSettingsRepository {

    override fun routeSetting(): Flow<RouteSettings> = dataStore.data
}
