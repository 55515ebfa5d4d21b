/*
 * Carries the arguments for the current bike rental sheet: a required rental id and an
 * isIntermodal flag that defaults to false. The to- methods write both values under the keys
 * rentalId and isIntermodal, and the from- factories read the same keys back, so the key strings
 * must match on both sides. Both readers reject a missing or null rentalId with
 * IllegalArgumentException; they differ only in how they treat a null isIntermodal.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CurrentBikeRentalSheetFragmentArgs(
    val rentalId: String,
    val isIntermodal: Boolean = false
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("rentalId", this.rentalId)
        __outBundle.putBoolean("isIntermodal", this.isIntermodal)
        return __outBundle
    }

    @Suppress("CanBeVal", "LocalVariableName")
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("rentalId", this.rentalId)
        __outSavedStateHandle.set("isIntermodal", this.isIntermodal)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CurrentBikeRentalSheetFragmentArgs {
            // Sets the bundle's class loader before any value is read, so parcelled values are
            // unpacked with this app's classes.
            bundle.classLoader = CurrentBikeRentalSheetFragmentArgs::class.java.classLoader
            val __rentalId : String?
            if (bundle.containsKey("rentalId")) {
                __rentalId = bundle.getString("rentalId")
                if (__rentalId == null) {
                    throw
                            IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
            }
            val __isIntermodal : Boolean
            if (bundle.containsKey("isIntermodal")) {
                // getBoolean cannot return null, so no null check is needed here, unlike the
                // SavedStateHandle path. For example, a bundle that holds only rentalId "r1" gives
                // args("r1", false).
                __isIntermodal = bundle.getBoolean("isIntermodal")
            } else {
                __isIntermodal = false
            }
            return CurrentBikeRentalSheetFragmentArgs(__rentalId, __isIntermodal)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CurrentBikeRentalSheetFragmentArgs {
            val __rentalId : String?
            if (savedStateHandle.contains("rentalId")) {
                __rentalId = savedStateHandle["rentalId"]
                if (__rentalId == null) {
                    throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
            }
            val __isIntermodal : Boolean?
            if (savedStateHandle.contains("isIntermodal")) {
                __isIntermodal = savedStateHandle["isIntermodal"]
                // Here a key that is present with a null value is an error, while a missing key
                // falls back to false.
                if (__isIntermodal == null) {
                    throw IllegalArgumentException("Argument \"isIntermodal\" of type boolean does not support null values")
                }
            } else {
                __isIntermodal = false
            }
            return CurrentBikeRentalSheetFragmentArgs(__rentalId, __isIntermodal)
        }
    }
}
