/*
 * Builds the navigation actions that leave the ticket configuration screen. Two actions carry no
 * arguments. The info action wraps an optional error in a Bundle under "error", the same key that
 * TicketConfigFragmentArgs reads.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class TicketConfigFragmentDirections private constructor() {
  companion object {
    fun showLegalGuardianFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.showLegalGuardianFragment)

    fun showIbanFragment(): NavDirections = ActionOnlyNavDirections(R.id.showIbanFragment)

    fun showGermanyTicketInfo(error: String? = null): NavDirections =
        ShowGermanyTicketInfo(error)
  }

  private data class ShowGermanyTicketInfo(
    val error: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.showGermanyTicketInfo

    /**
     * A new Bundle is built on every read, and a null error is still written under the key.
     */
    override val arguments: Bundle
      @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
      get() {
        val result = Bundle()
        result.putString("error", this.error)
        return result
      }
  }
}
