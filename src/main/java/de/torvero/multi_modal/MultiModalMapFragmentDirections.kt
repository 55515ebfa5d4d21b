/*
 * Gives the map fragment its navigation actions as NavDirections, each taken from the
 * MultiModalDirections function of the same name, so both sets of routes stay matched.
 */
package de.torvero.multi_modal

import androidx.navigation.NavDirections
import de.torvero.vag.MultiModalDirections

/**
 * The private constructor leaves the companion functions as the only way in.
 */
public class MultiModalMapFragmentDirections private constructor() {
  public companion object {
    public fun showRouteList(): NavDirections =
        MultiModalDirections.showRouteList()
    public fun showPurchase(): NavDirections = MultiModalDirections.showPurchase()
    public fun showDepartureList(): NavDirections = MultiModalDirections.showDepartureList()
    public fun showRouteDetails(): NavDirections = MultiModalDirections.showRouteDetails()
  }
}
