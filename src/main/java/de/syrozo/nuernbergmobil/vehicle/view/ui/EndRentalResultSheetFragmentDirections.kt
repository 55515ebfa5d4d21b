/*
 * Builds the navigation action from the end-rental result sheet to the aggregation destination. It
 * pairs the action id R.id.showAggregation with a bundle holding "rentalId" and "endRentalId", and
 * both default to empty strings when omitted.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class EndRentalResultSheetFragmentDirections private constructor() {
  private data class ShowAggregation(
    val rentalId: String = "",
    val endRentalId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.showAggregation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("rentalId", this.rentalId)
        result.putString("endRentalId", this.endRentalId)
        return result
      }
  }

  companion object {
    fun showAggregation(rentalId: String = "", endRentalId: String = ""): NavDirections =
        ShowAggregation(rentalId, endRentalId)
  }
}
