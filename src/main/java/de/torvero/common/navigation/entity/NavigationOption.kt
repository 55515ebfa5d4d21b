/*
 * Pairs the tab to open with the action to run there. Actions are grouped by feature into sealed
 * classes under one sealed interface, so a when over an action can cover every case without an
 * else branch.
 */
package de.torvero.common.navigation.entity

import de.torvero.common.data.entity.PurchaseOption

data class NavigationOption(
    val tab: NavigationItem.Tab,
    val action: NavigationOption.NavigationAction
) {

    sealed interface NavigationAction

    sealed class DepartureAction : NavigationAction {
        data object ShowDeparture : DepartureAction()
    }

    sealed class PdkAction : NavigationAction {
        data class ShowPdkDetails(val parkingSpaceId: Int) : PdkAction()
        /**
         * The coordinates stay unparsed strings.
         */
        data class ShowPdkLocation(val lat: String, val lng: String) : PdkAction()
        data object NavigateUp : PdkAction()
    }

    sealed class TicketAction : NavigationAction {
        data object ShowMyTickets : TicketAction()
        /**
         * This is a plain class, not a data class, so two instances are equal only if they are the
         * same object.
         */
        class ShowProduct(val purchaseOption: PurchaseOption) : TicketAction()
        /**
         * This is also a plain class, so it compares by identity and not by backend and ticket id.
         */
        class ShowTicketDetail(val backend: String, val ticketId : String) : TicketAction()
    }

    sealed class VoiAction : NavigationAction {
        data object ShowVehicleInfo : VoiAction()
        data object ShowDetails : VoiAction()
    }

    sealed class NextBikeAction : NavigationAction {
        data object ShowVehicleInfo : NextBikeAction()
        class ShowDetails(val rentalId: String = "") : NextBikeAction()
        class ShowEndRental(val rentalId: String) : NextBikeAction()
        data object NavigateUp : NextBikeAction()
    }

}
