/*
 * Builds the NavDirections for the three navigation actions leaving the aggregation sheet, each
 * tied to its action id in R. Callers use only the companion factories, since the private
 * constructor prevents instances. The two private data classes package the rental arguments, and
 * the vehicle-info action carries none, so it uses ActionOnlyNavDirections.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class NextBikeAggregationSheetFragmentDirections private constructor() {
    private data class ShowCurrentRental(
        val rentalId: String,
        val isIntermodal: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.showCurrentRental

        /**
         * Rebuilt from the fields on each read. For example, showCurrentRental("42") gives
         * rentalId "42" and isIntermodal false.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("rentalId", this.rentalId)
                result.putBoolean("isIntermodal", this.isIntermodal)
                return result
            }
    }

    private data class ShowEndRentalResultSheetFragment(
        val rentalId: String,
        val isIntermodal: Boolean = false,
    ) : NavDirections {
        /**
         * Uses the same argument keys as ShowCurrentRental; only the action id differs.
         */
        override val actionId: Int = R.id.showEndRentalResultSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("rentalId", this.rentalId)
                result.putBoolean("isIntermodal", this.isIntermodal)
                return result
            }
    }

    companion object {
        fun showCurrentRental(rentalId: String, isIntermodal: Boolean = false): NavDirections =
            ShowCurrentRental(rentalId, isIntermodal)

        fun showNextBikeVehicleInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.showNextBikeVehicleInfo)

        fun showEndRentalResultSheetFragment(rentalId: String, isIntermodal: Boolean = false):
                NavDirections = ShowEndRentalResultSheetFragment(rentalId, isIntermodal)
    }
}
