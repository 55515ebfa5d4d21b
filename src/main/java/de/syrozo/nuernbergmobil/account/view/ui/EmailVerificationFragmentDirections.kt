/*
 * Builds the navigation directions that leave the email verification screen: companion factories
 * wrap their arguments in private data classes that pair an action id with an argument Bundle.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class EmailVerificationFragmentDirections private constructor() {
    companion object {
        fun showOnboarding(checkProfile: Boolean = false): NavDirections =
            ShowOnboarding(checkProfile)

        fun showLogin(password: String = ""): NavDirections = ShowLogin(password)
    }

    private data class ShowOnboarding(
        val checkProfile: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.showOnboarding

        /**
         * Computed on each read, so every access returns a fresh Bundle holding checkProfile.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("checkProfile", this.checkProfile)
                return result
            }
    }

    private data class ShowLogin(
        val password: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.showLogin

        /**
         * Also rebuilt per read; an omitted password is passed as an empty string.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("password", this.password)
                return result
            }
    }
}
