/*
 * Exposes the shared navigation graph's directions to the parking details and lift subscription
 * screens from this screen, without creating any instances.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui

import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.DisruptionNavigationDirections

class DisruptionPagerFragmentDirections private constructor() {
    companion object {
        fun showPdkDetails(): NavDirections = DisruptionNavigationDirections.showPdkDetails()

        fun showLiftSubscriptions(): NavDirections = DisruptionNavigationDirections.showLiftSubscriptions()
    }
}
