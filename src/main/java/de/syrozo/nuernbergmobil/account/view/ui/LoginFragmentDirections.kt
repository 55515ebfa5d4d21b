/*
 * Builds the navigation actions that lead away from the login screen, which callers can get only
 * through the companion factories because the constructor is private. Two actions carry no
 * arguments and are wrapped in ActionOnlyNavDirections. The other two are private data classes
 * whose arguments getter packs their fields into a Bundle under fixed string keys, "email" and
 * "password" or "checkProfile".
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class LoginFragmentDirections private constructor() {
    private data class ShowTermsVerification(
        val email: String,
        val password: String
    ) : NavDirections {
        override val actionId: Int = R.id.showTermsVerification

        /**
         * The getter builds a new Bundle on every read, so a caller that changes one returned
         * Bundle does not affect later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("email", this.email)
            result.putString("password", this.password)
            return result
        }
    }

    private data class ShowOnboarding(
        val checkProfile: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.showOnboarding

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("checkProfile", this.checkProfile)
            return result
        }
    }

    companion object {
        fun showEmailVerification(): NavDirections =
            ActionOnlyNavDirections(R.id.showEmailVerification)

        /**
         * When checkProfile is omitted it is false, and the Bundle still gets an explicit
         * checkProfile=false entry.
         */
        fun showOnboarding(checkProfile: Boolean = false): NavDirections =
            ShowOnboarding(checkProfile)

        fun showForgotPassword(): NavDirections = ActionOnlyNavDirections(R.id.showForgotPassword)

        fun showTermsVerification(email: String, password: String): NavDirections =
            ShowTermsVerification(email, password)
    }
}
