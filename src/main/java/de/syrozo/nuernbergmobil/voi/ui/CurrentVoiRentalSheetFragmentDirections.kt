/*
 * Provides the two ways to navigate out of the current-rental sheet. One goes to the aggregation
 * destination with no arguments. The other sends a rental id to the end-rental result sheet.
 * Callers get only NavDirections, because the outer class cannot be constructed.
 */
package de.syrozo.nuernbergmobil.voi.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class CurrentVoiRentalSheetFragmentDirections private constructor() {
  private data class ShowEndRentalResultSheetFragment(
    val rentalId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.showEndRentalResultSheetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A fresh Bundle is built on each read, with the id stored under the "rentalId" key.
        result.putString("rentalId", this.rentalId)
        return result
      }
  }

  public companion object {
    public fun showAggregation(): NavDirections =
        ActionOnlyNavDirections(R.id.showAggregation)

    public fun showEndRentalResultSheetFragment(rentalId: String): NavDirections =
        ShowEndRentalResultSheetFragment(rentalId)
  }
}
