/*
 * Provides the navigation action for showAggregation. The companion factory wraps two ids in a
 * private NavDirections, and its arguments getter builds a new Bundle on each read.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import de.syrozo.nuernbergmobil.R

class RentalListFragmentDirections private constructor() {
    private data class ShowAggregation(
        val rentalId: String = "",
        val endRentalId: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.showAggregation

        override val arguments: Bundle
            get() = Bundle().apply {
                // Both ids default to empty strings, so the Bundle always holds both keys, even
                // when no id is passed.
                putString("rentalId", rentalId)
                putString("endRentalId", endRentalId)
            }
    }

    companion object {
        fun showAggregation(
            rentalId: String = "",
            endRentalId: String = ""
        ): NavDirections = ShowAggregation(rentalId, endRentalId)
    }
}
