/*
 * Builds the navigation request for the login action, putting the password into the argument
 * bundle under "password". Calling it without a password sends an empty string.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

/**
 * The private constructor means callers only use the companion factory.
 */
class TermsVerificationFragmentDirections private constructor() {
    private data class ShowLogin(val password: String = "") : NavDirections {
        override val actionId: Int = R.id.showLogin

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("password", this.password)
                return result
            }
    }

    companion object {
        fun showLogin(password: String = ""): NavDirections = ShowLogin(password)
    }
}
