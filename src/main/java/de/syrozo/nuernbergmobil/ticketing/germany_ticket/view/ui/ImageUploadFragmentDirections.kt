/*
 * Navigation actions from the image upload screen: one to the overview screen with no arguments,
 * and one to the info screen with an optional error text.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class ImageUploadFragmentDirections private constructor() {
  private data class ShowGermanyTicketInfo(
    val error: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.showGermanyTicketInfo

    /**
     * The key is always written, even when error is null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("error", this.error)
        return result
      }
  }

  companion object {
    fun showOverviewFragment(): NavDirections = ActionOnlyNavDirections(R.id.showOverviewFragment)

    fun showGermanyTicketInfo(error: String? = null): NavDirections = ShowGermanyTicketInfo(error)
  }
}
