/*
 * Declares one source of route settings, exposed as a flow.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.entity.RouteSettings
import kotlinx.coroutines.flow.Flow

interface RouteSettingsRepository {
    fun routeSetting(): Flow<RouteSettings>
}
