package de.torvero.vag

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The global actions of the multi_modal graph; each carries only its id.
 */
class MultiModalDirections private constructor() {
    companion object {
        fun showRouteList(): NavDirections = ActionOnlyNavDirections(R.id.showRouteList)

        fun showPurchase(): NavDirections = ActionOnlyNavDirections(R.id.showPurchase)

        fun showDepartureList(): NavDirections = ActionOnlyNavDirections(R.id.showDepartureList)

        fun showRouteDetails(): NavDirections = ActionOnlyNavDirections(R.id.showRouteDetails)
    }
}
