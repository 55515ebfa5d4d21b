/*
 * Builds the navigation actions used by IbanFragment. One action carries no arguments. The other
 * can pass an optional error string to the Germany ticket info screen.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class IbanFragmentDirections private constructor() {
	private data class ShowGermanyTicketInfo(val error: String? = null) :
		NavDirections {
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// A null error is still written under the "error" key, so the destination always
				// receives that key.
				result.putString("error", this.error)
				return result
			}
		override val actionId: Int = R.id.showGermanyTicketInfo
	}

	companion object {
		fun showImageInfoFragment(): NavDirections =
			ActionOnlyNavDirections(R.id.showImageInfoFragment)

		fun showGermanyTicketInfo(error: String? = null): NavDirections =
			ShowGermanyTicketInfo(error)
	}
}
