/*
 * Provides the argument-free navigation action from the line subscriptions screen to push
 * settings. The private constructor prevents creating instances.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernberg.mobil.crm.R

class LineSubscriptionsFragmentDirections private constructor() {
  companion object {
    fun actionLineToPushSettings(): NavDirections = ActionOnlyNavDirections(R.id.actionLineToPushSettings)
  }
}
