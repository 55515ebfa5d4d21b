/*
 * Carries one required integer, the parking space id, between navigation destinations under the
 * key PARKING_SPACE_ID. Instances write it into a Bundle or SavedStateHandle, and the companion
 * rebuilds an instance from either, throwing IllegalArgumentException when the key is absent.
 */
package de.syrozo.nuernbergmobil

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PdkDetailsArgs(
  val PARKINGSPACEID: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("PARKING_SPACE_ID", this.PARKINGSPACEID)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("PARKING_SPACE_ID", this.PARKINGSPACEID)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PdkDetailsArgs {
      bundle.classLoader = PdkDetailsArgs::class.java.classLoader
      val __PARKINGSPACEID : Int
      // Checked first because getInt yields 0 for a missing key, which would otherwise pass as a
      // valid id.
      if (bundle.containsKey("PARKING_SPACE_ID")) {
        __PARKINGSPACEID = bundle.getInt("PARKING_SPACE_ID")
      } else {
        throw IllegalArgumentException("Required argument \"PARKING_SPACE_ID\" is missing and does not have an android:defaultValue")
      }
      return PdkDetailsArgs(__PARKINGSPACEID)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PdkDetailsArgs {
      val __PARKINGSPACEID : Int?
      if (savedStateHandle.contains("PARKING_SPACE_ID")) {
        __PARKINGSPACEID = savedStateHandle["PARKING_SPACE_ID"]
        // A key stored with a null value passes contains() but cannot become a non-null Int, so it
        // is rejected here.
        if (__PARKINGSPACEID == null) {
          throw IllegalArgumentException("Argument \"PARKING_SPACE_ID\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"PARKING_SPACE_ID\" is missing and does not have an android:defaultValue")
      }
      return PdkDetailsArgs(__PARKINGSPACEID)
    }
  }
}
