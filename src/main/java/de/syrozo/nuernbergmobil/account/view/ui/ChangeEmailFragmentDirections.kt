/*
 * Builds the navigation action, with no arguments, from the change-email screen to email
 * verification.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class ChangeEmailFragmentDirections private constructor() {
  companion object {
    fun showEmailVerification(): NavDirections = ActionOnlyNavDirections(R.id.showEmailVerification)
  }
}
