/*
 * Supplies the navigation actions that start from the overview screen. The constructor and data
 * classes are private, so the companion functions are the only way to get these actions. Two
 * actions carry an optional error text in a Bundle, and the other four navigate with no arguments.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class GermanyTicketOverviewFragmentDirections private constructor() {
    private data class ShowConfigFragment(
        val error: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.showConfigFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("error", this@ShowConfigFragment.error)
        }
    }

    /**
     * Same shape as ShowConfigFragment but aimed at the info destination; equals compares only
     * error, because actionId is declared in the body.
     */
    private data class ShowGermanyTicketInfo(
        val error: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.showGermanyTicketInfo

        override val arguments: Bundle get() = Bundle().apply {
            putString("error", this@ShowGermanyTicketInfo.error)
        }
    }

    companion object {
        fun showConfigFragment(
            error: String? = null
        ): NavDirections = ShowConfigFragment(error)

        /**
         * ActionOnlyNavDirections supplies only the action id and an empty argument Bundle.
         */
        fun showLegalGuardianFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.showLegalGuardianFragment)

        fun showIbanFragment(): NavDirections = ActionOnlyNavDirections(R.id.showIbanFragment)

        fun showImageInfoFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.showImageInfoFragment)

        fun showTicketDashboardFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.showTicketDashboardFragment)

        fun showGermanyTicketInfo(
            error: String? = null
        ): NavDirections = ShowGermanyTicketInfo(error)
    }
}
