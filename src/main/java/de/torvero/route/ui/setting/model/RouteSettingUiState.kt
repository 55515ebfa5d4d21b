/*
 * Holds the settings screen state: nullable current settings, transportation types each paired
 * with a Boolean, and the debug flag.
 */
package de.torvero.route.ui.setting.model

import de.torvero.common.data.entity.RouteSettings

data class RouteSettingUiState(
    val setting: RouteSettings?,
    val transportationTypes: List<Pair<RouteSettings.Transportation, Boolean>>,
    val debugSettingEnable: Boolean,
)
