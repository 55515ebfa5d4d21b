/*
 * Navigation actions from the legal guardian screen: one to the IBAN screen with no arguments, and
 * one to the info screen with an optional error text.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class LegalGuardianFragmentDirections private constructor() {
  private data class ShowGermanyTicketInfo(
    val error: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.showGermanyTicketInfo

    /**
     * A fresh bundle is built on each read, and error is stored under "error" even when null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("error", this.error)
        return result
      }
  }

  companion object {
    fun showIbanFragment(): NavDirections = ActionOnlyNavDirections(R.id.showIbanFragment)

    fun showGermanyTicketInfo(error: String? = null): NavDirections = ShowGermanyTicketInfo(error)
  }
}
