/*
 * Builds the navigation actions that leave the image info screen. Two of them carry no arguments,
 * and the one to the ticket info screen passes an optional error string in its bundle.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class ImageInfoFragmentDirections private constructor() {
  companion object {
    fun showImageUploadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.showImageUploadFragment)

    fun showOverviewFragment(): NavDirections = ActionOnlyNavDirections(R.id.showOverviewFragment)

    fun showGermanyTicketInfo(error: String? = null): NavDirections =
        ShowGermanyTicketInfo(error)
  }

  private data class ShowGermanyTicketInfo(
    val error: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.showGermanyTicketInfo

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The "error" key is written even when error is null.
        result.putString("error", this.error)
        return result
      }
  }
}
