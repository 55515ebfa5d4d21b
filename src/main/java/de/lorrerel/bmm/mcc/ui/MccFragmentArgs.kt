/*
 * Carries one required navigation argument, a string array under the key "creditCardData", and
 * moves it between a Bundle, a SavedStateHandle and this data class. The two write methods store
 * the array under that key unchanged. The companion's two read methods reverse them and throw
 * IllegalArgumentException rather than build an object without the array.
 */
package de.lorrerel.bmm.mcc.ui

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MccFragmentArgs(
    val creditCardData: Array<String>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("creditCardData", this.creditCardData)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["creditCardData"] = this.creditCardData
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MccFragmentArgs {
            bundle.setClassLoader(MccFragmentArgs::class.java.classLoader)
            val __creditCardData : Array<String>?
            if (bundle.containsKey("creditCardData")) {
                __creditCardData = bundle.getStringArray("creditCardData")
                if (__creditCardData == null) {
                    throw IllegalArgumentException("Argument \"creditCardData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"creditCardData\" is missing and does not have an android:defaultValue")
            }
            return MccFragmentArgs(__creditCardData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MccFragmentArgs {
            // Runs the same two checks as fromBundle, but reads from a SavedStateHandle, so there
            // is no class loader to set first.
            val __creditCardData : Array<String>?
            if (savedStateHandle.contains("creditCardData")) {
                __creditCardData = savedStateHandle["creditCardData"]
                if (__creditCardData == null) {
                    throw IllegalArgumentException("Argument \"creditCardData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"creditCardData\" is missing and does not have an android:defaultValue")
            }
            return MccFragmentArgs(__creditCardData)
        }
    }
}
