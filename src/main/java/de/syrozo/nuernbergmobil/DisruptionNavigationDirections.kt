/*
 * Offers two factory methods that return argument-free navigation actions, each wrapping one
 * action id for a NavController to follow.
 */
package de.syrozo.nuernbergmobil

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class DisruptionNavigationDirections private constructor() {
  companion object {
    fun showLiftSubscriptions(): NavDirections =
        ActionOnlyNavDirections(R.id.showLiftSubscriptions)

    fun showPdkDetails(): NavDirections = ActionOnlyNavDirections(R.id.showPdkDetails)
  }
}
