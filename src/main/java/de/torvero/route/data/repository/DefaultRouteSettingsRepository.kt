/*
 * Declares how to get the default route settings and the default list of transportation types.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.entity.RouteSettings
import de.torvero.common.data.entity.RouteSettings.Transportation

interface DefaultRouteSettingsRepository {
    fun defaultSetting(): RouteSettings
    fun defaultTransportations(): List<Transportation>
}
