/*
 * Carries the arguments for the end-rental result sheet: a required rental id and an intermodal
 * flag that defaults to false. toBundle and toSavedStateHandle write them under "rentalId" and
 * "isIntermodal". fromBundle and fromSavedStateHandle read those same keys back, so the key
 * strings must match on both sides. Reading throws IllegalArgumentException when the rental id is
 * absent or null.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EndRentalResultSheetFragmentArgs(
  val rentalId: String,
  val isIntermodal: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("rentalId", this.rentalId)
    result.putBoolean("isIntermodal", this.isIntermodal)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("rentalId", this.rentalId)
    result.set("isIntermodal", this.isIntermodal)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EndRentalResultSheetFragmentArgs {
      // The class loader is set before any value is read, so the bundle can unparcel its contents
      // with this class's loader.
      bundle.classLoader = EndRentalResultSheetFragmentArgs::class.java.classLoader
      val __rentalId : String?
      if (bundle.containsKey("rentalId")) {
        __rentalId = bundle.getString("rentalId")
        if (__rentalId == null) {
          throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
      }
      val __isIntermodal : Boolean
      // A missing flag becomes false, matching the constructor default; a present key with a
      // non-boolean value also reads as false through getBoolean.
      if (bundle.containsKey("isIntermodal")) {
        __isIntermodal = bundle.getBoolean("isIntermodal")
      } else {
        __isIntermodal = false
      }
      return EndRentalResultSheetFragmentArgs(__rentalId, __isIntermodal)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EndRentalResultSheetFragmentArgs {
      val __rentalId : String?
      if (savedStateHandle.contains("rentalId")) {
        __rentalId = savedStateHandle["rentalId"]
        if (__rentalId == null) {
          throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
      }
      // Unlike the Bundle path, a key stored with a null value is rejected here instead of being
      // read as false.
      val __isIntermodal : Boolean?
      if (savedStateHandle.contains("isIntermodal")) {
        __isIntermodal = savedStateHandle["isIntermodal"]
        if (__isIntermodal == null) {
          throw IllegalArgumentException("Argument \"isIntermodal\" of type boolean does not support null values")
        }
      } else {
        // When the flag is absent it falls back to false, the same default as fromBundle.
        __isIntermodal = false
      }
      return EndRentalResultSheetFragmentArgs(__rentalId, __isIntermodal)
    }
  }
}
