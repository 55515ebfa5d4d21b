/*
 * Carries two string navigation arguments, rentalId and endRentalId, and converts them to and from
 * a Bundle or a SavedStateHandle under the same key names. The to-methods always write both
 * fields, and the companion's from-methods rebuild an instance from them. A missing key falls back
 * to an empty string, while a key that is present but holds null throws IllegalArgumentException.
 * A round trip through either container therefore gives back an equal instance.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NextBikeAggregationSheetFragmentArgs(
    val rentalId: String = "",
    val endRentalId: String = "",
) : NavArgs {
    /**
     * Builds a new Bundle on every call, so changing one result never affects another.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("rentalId", this.rentalId)
        result.putString("endRentalId", this.endRentalId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("rentalId", this.rentalId)
        result.set("endRentalId", this.endRentalId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NextBikeAggregationSheetFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = NextBikeAggregationSheetFragmentArgs::class.java.classLoader
            val __rentalId : String
            // A key that is present but holds null is rejected, while an absent key takes the
            // default. For example, a Bundle holding only endRentalId yields an empty rentalId.
            if (bundle.containsKey("rentalId")) {
                __rentalId = bundle.getString("rentalId") ?: throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
            } else {
                __rentalId = ""
            }
            val __endRentalId : String
            if (bundle.containsKey("endRentalId")) {
                __endRentalId = bundle.getString("endRentalId") ?: throw IllegalArgumentException("Argument \"endRentalId\" is marked as non-null but was passed a null value.")
            } else {
                __endRentalId = ""
            }
            return NextBikeAggregationSheetFragmentArgs(__rentalId, __endRentalId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NextBikeAggregationSheetFragmentArgs {
            val __rentalId : String?
            if (savedStateHandle.contains("rentalId")) {
                // Read as String?, so the explicit check below raises the same kind of error as
                // fromBundle.
                __rentalId = savedStateHandle["rentalId"]
                if (__rentalId == null) {
                    throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value")
                }
            } else {
                __rentalId = ""
            }
            val __endRentalId : String?
            if (savedStateHandle.contains("endRentalId")) {
                __endRentalId = savedStateHandle["endRentalId"]
                if (__endRentalId == null) {
                    throw IllegalArgumentException("Argument \"endRentalId\" is marked as non-null but was passed a null value")
                }
            } else {
                __endRentalId = ""
            }
            // Both values are known to be non-null here, because each branch either assigns a
            // string or throws.
            return NextBikeAggregationSheetFragmentArgs(__rentalId, __endRentalId)
        }
    }
}
