/*
 * Carries the single checkProfile flag that a fragment receives when it is navigated to, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "checkProfile". The
 * to-methods write the current value into a new container. The companion's from-methods rebuild an
 * instance and fall back to false when the key is absent.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RegisterLoginFragmentArgs(val checkProfile: Boolean = false) : NavArgs {
    @SuppressWarnings("unchecked")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("checkProfile", this.checkProfile)
        return result
    }

    @SuppressWarnings("unchecked")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("checkProfile", this.checkProfile)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterLoginFragmentArgs {
            bundle.classLoader = RegisterLoginFragmentArgs::class.java.classLoader
            val __checkProfile : Boolean
            // A missing key yields false, the same as the constructor default, so a caller that
            // never set the flag still gets a valid instance.
            if (bundle.containsKey("checkProfile")) {
                __checkProfile = bundle.getBoolean("checkProfile")
            } else {
                __checkProfile = false
            }
            return RegisterLoginFragmentArgs(__checkProfile)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RegisterLoginFragmentArgs {
            val __checkProfile : Boolean?
            if (savedStateHandle.contains("checkProfile")) {
                __checkProfile = savedStateHandle["checkProfile"]
                // A key that is present but mapped to null is rejected rather than defaulted. For
                // example, a handle holding checkProfile=null throws, while an empty handle
                // returns false.
                if (__checkProfile == null) {
                    throw IllegalArgumentException("Argument \"checkProfile\" of type boolean does not support null values")
                }
            } else {
                __checkProfile = false
            }
            return RegisterLoginFragmentArgs(__checkProfile)
        }
    }
}
