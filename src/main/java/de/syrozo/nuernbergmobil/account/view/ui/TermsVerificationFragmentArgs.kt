/*
 * Holds the email and password for the terms verification screen and moves them through a Bundle
 * or a SavedStateHandle under the keys email and password. Both readers throw
 * IllegalArgumentException when a value is missing. The Bundle path also tells a key holding null
 * apart from an absent key.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The credentials that LoginFragmentDirections.showTermsVerification hands over; both are
 * required.
 */
data class TermsVerificationFragmentArgs(
    val email: String,
    val password: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("password", this.password)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("email", this.email)
        result.set("password", this.password)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsVerificationFragmentArgs {
            bundle.classLoader = TermsVerificationFragmentArgs::class.java.classLoader
            return TermsVerificationFragmentArgs(
                bundle.requiredString("email"),
                bundle.requiredString("password")
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TermsVerificationFragmentArgs =
            TermsVerificationFragmentArgs(
                savedStateHandle.get<String>("email")
                    ?: throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue"),
                savedStateHandle.get<String>("password")
                    ?: throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            )

        /**
         * Used for both fields in fromBundle. The missing-key check runs first, so a key that is
         * present but holds null gets the separate non-null message.
         */
        private fun Bundle.requiredString(key: String): String {
            if (!containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            return getString(key)
                ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
        }
    }
}
