/*
 * Carries one password navigation argument to the login screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "password". Both readers fall back to an empty string
 * when the key is absent and throw IllegalArgumentException when the key is present but holds
 * null. A value written by toBundle therefore comes back unchanged through fromBundle.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val password: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("password", this.password)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("password", this.password)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __password : String
            // A missing key and a key stored with null are handled differently: the first yields
            // "" and the second is rejected. For example, a Bundle with no "password" key gives
            // LoginFragmentArgs(password = "").
            if (bundle.containsKey("password")) {
                __password = bundle.getString("password") ?:
                        throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
            } else {
                __password = ""
            }
            return LoginFragmentArgs(__password)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            val __password : String?
            if (savedStateHandle.contains("password")) {
                __password = savedStateHandle["password"]
                if (__password == null) {
                    throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value")
                }
            } else {
                __password = ""
            }
            return LoginFragmentArgs(__password)
        }
    }
}
