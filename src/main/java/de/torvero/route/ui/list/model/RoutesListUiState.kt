package de.torvero.route.ui.list.model

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute.Location
import de.torvero.common.data.entity.SectionedRoute.ModalType
import java.util.Date

/**
 * Represents the entire state of the routes list screen.
 * This immutable data class encapsulates all necessary information for the UI to render, including
 * the current search parameters, loading status, and results for each transport mode.
 *
 * @property origin The selected departure location.
 * @property destination The selected arrival location.
 * @property via An optional intermediate stop location.
 * @property isFavorite Indicates if the current route configuration is marked as a favorite.
 * @property isDefaultSettings Indicates if all route parameters are at their default values.
 * @property isDepartureTime Indicates whether the search is for a departure or arrival time.
 * @property date The selected date and time for the search.
 * @property isEmptyResult Indicates if the search returned no results.
 * @property isLocationPermissionGranted Indicates if the necessary location permissions have been granted by the user.
 * @property isLocationSettingEnabled Indicates if the device's location services are enabled.
 * @property isEarlyOrLaterLoading A flag indicating that a search is ongoing to fetch earlier or later connections.
 * @property modalUiStateList A list containing the state for each transport mode.
 * @property isLoading, isRefreshing, isError, isOffline, maximized, small Screen flags, each set on its own.
 */
data class RoutesListUiState(
    val origin: Location?,
    val destination: Location?,
    val via: Location?,
    val isFavorite: Boolean,
    val isDefaultSettings: Boolean,
    val isDepartureTime: Boolean,
    val date: Date?,
    val isEmptyResult: Boolean,
    val isLocationPermissionGranted: Boolean,
    val isLocationSettingEnabled: Boolean,
    val isEarlyOrLaterLoading: Boolean,
    val modalUiStateList: List<ModalUiState>,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val isOffline: Boolean = false,
    val maximized: Boolean = false,
    val small: Boolean = false,
) {

    /**
     * Represents the UI state for a single transport mode section on the screen.
     *
     * @property titleResId The string resource ID for the mode's title.
     * @property type The [ModalType] this state represents.
     * @property isSelected Indicates if this mode's section is currently selected.
     * @property isLoading Indicates whether data for this specific mode is currently being fetched.
     * @property data The [RoutesResponse] containing the route results for this mode, if available.
     * @property error A [Throwable] if an error occurred while fetching data for this mode.
     * @property duration The formatted travel duration string to be displayed.
     * @property price The formatted price string to be displayed.
     * @property animationRawRes An optional raw resource ID for an animation.
     */
    data class ModalUiState(
        @StringRes val titleResId: Int,
        val type: ModalType,
        val isSelected: Boolean = false,
        val isLoading: Boolean = false,
        val data: RoutesResponse? = null,
        val error: Throwable? = null,
        val duration: String? = null,
        val price: String? = null,
        @RawRes val animationRawRes: Int? = null,
    )
}
