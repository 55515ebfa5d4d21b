/*
 * Provides the two argument-free actions that leave the aggregation sheet: one to the current
 * rental and one to vehicle info.
 */
package de.syrozo.nuernbergmobil.voi.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class VoiAggregationSheetFragmentDirections private constructor() {
  public companion object {
    public fun showCurrentRental(): NavDirections =
        ActionOnlyNavDirections(R.id.showCurrentRental)

    public fun showVoiVehicleInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.showVoiVehicleInfo)
  }
}
