/*
 * Offers the single navigation action out of the registration screen, an argument-free
 * NavDirections for R.id.showEmailVerification.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class RegistrationFragmentDirections private constructor() {
    companion object {
        fun showEmailVerification() : NavDirections =
                ActionOnlyNavDirections(R.id.showEmailVerification)
    }
}
