package de.torvero.route.ui.list.model

/**
 * Defines specific location-related errors.
 *
 * This sealed class provides a set of distinct error types that allow UI components to react
 * appropriately to different location-related failure scenarios.
 */
sealed class LocationError : Throwable() {

    /**
     * Occurs when the user has denied the location permission.
     */
    data object PermissionError : LocationError()

    /**
     * Occurs when location-related settings are disabled on the device.
     */
    data object SettingError : LocationError()
}
