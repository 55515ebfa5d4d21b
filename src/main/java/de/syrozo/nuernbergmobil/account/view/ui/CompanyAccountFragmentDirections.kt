/*
 * Builds the navigation actions that leave the company-account screen, each one a fixed action id
 * with no arguments wrapped in ActionOnlyNavDirections.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class CompanyAccountFragmentDirections private constructor() {
  companion object {
    fun showAboFragment(): NavDirections = ActionOnlyNavDirections(R.id.showAboFragment)

    fun showBmmFragment(): NavDirections = ActionOnlyNavDirections(R.id.showBmmFragment)

    fun showAboDtFragment(): NavDirections = ActionOnlyNavDirections(R.id.showAboDtFragment)
  }
}
