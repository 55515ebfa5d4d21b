/*
 * Creates the navigation action to the ticket configuration destination, passing an optional error
 * text through the companion factory.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class GermanyTicketInfoFragmentDirections private constructor() {
    private data class ShowTicketConfigFragment(
        val error: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.showTicketConfigFragment

        /**
         * A fresh Bundle is built on every read, and a null error is still put under the key
         * "error".
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("error", this@ShowTicketConfigFragment.error)
        }
    }

    companion object {
        fun showTicketConfigFragment(
            error: String? = null
        ): NavDirections = ShowTicketConfigFragment(error)
    }
}
