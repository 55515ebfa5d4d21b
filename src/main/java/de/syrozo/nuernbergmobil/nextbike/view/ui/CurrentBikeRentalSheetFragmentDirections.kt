/*
 * Builds the navigation actions that lead away from the current-rental sheet. Actions without
 * arguments use ActionOnlyNavDirections, while the two actions with arguments are private data
 * classes that pack their fields into a Bundle. The Bundle key strings must match the argument
 * names the target destinations read.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class CurrentBikeRentalSheetFragmentDirections private constructor() {
  companion object {
    fun showRentalList(): NavDirections = ActionOnlyNavDirections(R.id.showRentalList)

    /**
     * Both ids default to empty strings, so calling this with no arguments still puts two empty
     * string arguments into the Bundle.
     */
    fun showAggregation(rentalId: String = "", endRentalId: String = ""): NavDirections =
      ShowAggregation(rentalId, endRentalId)

    /**
     * isIntermodal defaults to false.
     */
    fun showEndRentalResultSheetFragment(rentalId: String, isIntermodal: Boolean = false):
        NavDirections = ShowEndRentalResultSheetFragment(rentalId, isIntermodal)

    fun showNextBikeVehicleInfo(): NavDirections = ActionOnlyNavDirections(R.id.showNextBikeVehicleInfo)
  }

  private data class ShowAggregation(
    val rentalId: String = "",
    val endRentalId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.showAggregation

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle do not carry over
     * to the next one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("rentalId", this.rentalId)
        result.putString("endRentalId", this.endRentalId)
        return result
      }
  }

  private data class ShowEndRentalResultSheetFragment(
    val rentalId: String,
    val isIntermodal: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.showEndRentalResultSheetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("rentalId", this.rentalId)
        result.putBoolean("isIntermodal", this.isIntermodal)
        return result
      }
  }
}
