/*
 * Wraps the lift-to-push-settings action ID in a NavDirections without arguments; the private
 * constructor leaves only the companion factory.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernberg.mobil.crm.R

class LiftSubscriptionsFragmentDirections private constructor() {
    companion object {
        fun actionLiftToPushSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLiftToPushSettings)
    }
}
