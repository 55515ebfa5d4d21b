/*
 * Holds the single boolean navigation argument checkProfile and converts it to and from a Bundle
 * or a SavedStateHandle under the same key. Writing with toBundle or toSavedStateHandle and
 * reading back with the matching from method yields an equal instance. A missing key falls back to
 * false in both readers.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountFragmentArgs(
  val checkProfile: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("checkProfile", this.checkProfile)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("checkProfile", this.checkProfile)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AccountFragmentArgs {
      bundle.setClassLoader(AccountFragmentArgs::class.java.classLoader)
      val __checkProfile : Boolean
      // Checking for the key first keeps the fallback explicit and equal to the constructor
      // default.
      if (bundle.containsKey("checkProfile")) {
        __checkProfile = bundle.getBoolean("checkProfile")
      } else {
        __checkProfile = false
      }
      return AccountFragmentArgs(__checkProfile)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountFragmentArgs {
      val __checkProfile : Boolean?
      if (savedStateHandle.contains("checkProfile")) {
        __checkProfile = savedStateHandle["checkProfile"]
        // Unlike the Bundle path, a key that is present but mapped to null is rejected, because
        // the Boolean property cannot hold null.
        if (__checkProfile == null) {
          throw IllegalArgumentException("Argument \"checkProfile\" of type boolean does not support null values")
        }
      } else {
        __checkProfile = false
      }
      return AccountFragmentArgs(__checkProfile)
    }
  }
}
