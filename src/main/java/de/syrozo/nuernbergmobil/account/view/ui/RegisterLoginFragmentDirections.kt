/*
 * Builds the navigation actions that leave the register/login screen, each as a NavDirections
 * pairing an action id from R.id with an argument Bundle. Actions with parameters use private data
 * classes whose arguments getter builds a new Bundle on each access. Actions without parameters
 * use ActionOnlyNavDirections.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class RegisterLoginFragmentDirections private constructor() {
    companion object {
        fun showAccount(checkProfile: Boolean = false) : NavDirections =
                ShowAccount(checkProfile)

        fun showLogin(password: String = "") : NavDirections = ShowLogin(password)

        fun showRegister() : NavDirections = ActionOnlyNavDirections(R.id.showRegister)

        fun showPublicTransportInfo() : NavDirections =
                ActionOnlyNavDirections(R.id.showPublicTransportInfo)

        fun showTutorialSetting() : NavDirections =
                ActionOnlyNavDirections(R.id.showTutorialSetting)
    }

    /**
     * Because this is a data class, two directions with equal checkProfile values compare equal
     * and share a hashCode.
     */
    private data class ShowAccount(val checkProfile: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.showAccount

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("checkProfile", this.checkProfile)
                return result
            }
    }

    private data class ShowLogin(val password: String = "") : NavDirections {
        override val actionId: Int = R.id.showLogin

        /**
         * The password string is written under the key "password" each time arguments is read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("password", this.password)
                return result
            }
    }
}
