/*
 * Supplies the multi-modal screen with navigation graph ids, onboarding sheets and their flags,
 * tab index changes, and suspend actions that open vehicle, ticket and departure screens. Only
 * setState has a body. It turns PDK navigation actions into map commands, so implementations
 * inherit that mapping and provide everything else.
 */
package de.torvero.multi_modal.delegate

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.navigation.entity.NavigationOption
import de.torvero.multi_modal.MultiModalIntent
import android.location.Location
import de.torvero.map.core.model.ICameraPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

interface MultiModalNavigationDelegate {
    suspend fun pdkNavigationAction(): Flow<NavigationOption.PdkAction.ShowPdkLocation>
    /**
     * These getters may return null, so callers must handle a missing id; the non-null getters
     * such as showRouteListNavId must always supply one.
     */
    fun showVoiNavId(): Int?
    fun showVoiVehicleInfoNavId(): Int?
    fun showRouteDetailsNavId(): Int?
    fun showRouteListNavId(): Int
    fun multiModalDashboardNavGraph(): Int
    fun showStationDashboardBottomSheetNavId(): Int?
    fun dashboardId(): Int
    fun showNextBikeNavId(): Int?
    fun showNextBikeVehicleInfoNavId(): Int?
    fun radOnboardingView(): BottomSheetDialogFragment
    /**
     * Paired with setShowRadOnboarding below; where the flag is kept is left to the
     * implementation, and the Voi pair works the same way.
     */
    fun shouldShowRadOnboarding(): Boolean

    fun setShowRadOnboarding(value: Boolean)
    fun voiOnboardingView(): BottomSheetDialogFragment
    fun shouldShowVoiOnboarding(): Boolean

    fun setShowVoiOnboarding(value: Boolean)

    fun tabIndex(): Flow<Int>

    fun nextBikeAggregationId(): Int?
    fun voiAggregationId(): Int?
    fun buyTicketNavigation(): MultiModalIntent.Navigation
    fun showTicketsNavigation(): MultiModalIntent.Navigation

    /**
     * The caller passes the screen actions as callbacks, and the implementation chooses which one
     * to run, if any.
     */
    suspend fun voiNavigationAction(showVoiVehicleInfo: () -> Unit, showVoi: () -> Unit)

    /**
     * Two of these callbacks receive a String from the implementation; showNextBikeVehicleInfo
     * takes none.
     */
    suspend fun nextBikeNavigationAction(
        showNextBike: (String) -> Unit,
        showEndNextBikeRental: (String) -> Unit,
        showNextBikeVehicleInfo: () -> Unit
    )

    suspend fun departureNavigationAction(showDeparture: () -> Unit)

    suspend fun showMyTickets()

    suspend fun showTicketDetail(backend: String, ticketId: String)

    suspend fun showProduct(option: PurchaseOption)

    suspend fun showVoiVehicleInfo()

    suspend fun showNextBikeVehicleInfo()

    suspend fun showNextBikeDetails()
    suspend fun showEndRental(rentalId: String)

    /**
     * Takes the map's camera and bottom sheet state and answers with the commands the host sends
     * to the map; here these are the PDK locations the host asks to show.
     */
    fun setState(cameraPosition: StateFlow<ICameraPosition?>, bottomSheetState: StateFlow<Int>): Flow<Command> =
        flow {
            pdkNavigationAction().map { action ->
                Command.ShowPdkLocation(
                    Location("Pdk").also { location ->
                        location.latitude = action.lat.toDouble()
                        location.longitude = action.lng.toDouble()
                    }
                )
            }.collect { command -> emit(command) }
        }

    /**
     * Sealed, so a when over Command covers every case with these three; the default setState
     * emits only ShowPdkLocation.
     */
    sealed interface Command {
        data class ChangeBottomSheetState(val state: Int) : Command
        data object AnimateToMapRegion : Command
        data class ShowPdkLocation(val location: Location) : Command
    }
}
