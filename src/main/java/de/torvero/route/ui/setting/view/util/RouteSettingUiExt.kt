/*
 * Maps each route-setting enum value to the string resource used as its label in the settings
 * screen, with one exhaustive when per enum type. Because each when is an expression over an enum,
 * adding a constant to any of these enums stops compilation here until it is given a label. As a
 * result, no setting value can reach the UI without a title.
 */
package de.torvero.route.ui.setting.view.util

import androidx.annotation.StringRes
import de.torvero.common.data.entity.RouteSettings
import de.torvero.route.R

/**
 * Labels for the route optimisation choice; each of the three constants gets its own menu string.
 */
@StringRes
internal fun RouteSettings.RouteOptions.titleRes(): Int = when (this) {
    RouteSettings.RouteOptions.FASTEST -> R.string.route_menu_fastest_connection
    RouteSettings.RouteOptions.LEAST_INTERCHANGES -> R.string.route_menu_reduce_changes
    RouteSettings.RouteOptions.LEAST_WALKWAY -> R.string.route_menu_shortest_walk
}

@StringRes
internal fun RouteSettings.Transportation.titleRes(): Int = when (this) {
    // Every transport type maps to a separate label, including ZUG_ICE apart from ZUG.
    RouteSettings.Transportation.U_BAHN -> R.string.transport_type_u_bahn
    RouteSettings.Transportation.S_BAHN -> R.string.transport_type_s_bahn
    RouteSettings.Transportation.STRASSENBAHN -> R.string.transport_type_tram
    RouteSettings.Transportation.ZUG -> R.string.transport_type_train
    RouteSettings.Transportation.ZUG_ICE -> R.string.transport_type_ice
    RouteSettings.Transportation.BUS -> R.string.transport_type_bus
}

@StringRes
internal fun RouteSettings.Speed.titleRes(): Int = when (this) {
    RouteSettings.Speed.SLOW -> R.string.route_search_settings_walk_slow
    RouteSettings.Speed.NORMAL -> R.string.route_search_settings_wal_normal
    RouteSettings.Speed.FAST -> R.string.route_search_settings_walk_fast
}

/**
 * Each MaxTimeMinutes constant maps to one fixed label, so the minute text shown comes entirely
 * from the string resource and is not built from a number.
 */
@StringRes
internal fun RouteSettings.MaxTimeMinutes.titleRes(): Int = when (this) {
    RouteSettings.MaxTimeMinutes.Minutes5 -> R.string.route_search_settings_max_minutes_5
    RouteSettings.MaxTimeMinutes.Minutes10 -> R.string.route_search_settings_max_minutes_10
    RouteSettings.MaxTimeMinutes.Minutes15 -> R.string.route_search_settings_max_minutes_15
    RouteSettings.MaxTimeMinutes.Minutes20 -> R.string.route_search_settings_max_minutes_20
    RouteSettings.MaxTimeMinutes.Minutes30 -> R.string.route_search_settings_max_minutes_30
    RouteSettings.MaxTimeMinutes.Minutes45 -> R.string.route_search_settings_max_minutes_45
    RouteSettings.MaxTimeMinutes.Minutes60 -> R.string.route_search_settings_max_minutes_60
}
