/*
 * Holds two optional string navigation arguments and converts them to and from a Bundle or
 * SavedStateHandle under the keys feature and options, turning absent keys into null.
 */
package de.torvero.vag.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainFragmentArgs(
  val feature: String? = null,
  val options: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Null values are still stored under their keys, so a round trip through fromBundle gives back
    // the same nulls.
    result.putString("feature", this.feature)
    result.putString("options", this.options)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("feature", this.feature)
    result.set("options", this.options)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainFragmentArgs {
      // Sets the class loader before any read so the bundle unmarshals its contents with this
      // app's classes.
      bundle.classLoader = MainFragmentArgs::class.java.classLoader
      val __feature : String?
      if (bundle.containsKey("feature")) {
        __feature = bundle.getString("feature")
      } else {
        __feature = null
      }
      val __options : String?
      if (bundle.containsKey("options")) {
        __options = bundle.getString("options")
      } else {
        __options = null
      }
      return MainFragmentArgs(__feature, __options)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainFragmentArgs {
      val __feature : String?
      if (savedStateHandle.contains("feature")) {
        __feature = savedStateHandle["feature"]
      } else {
        __feature = null
      }
      val __options : String?
      if (savedStateHandle.contains("options")) {
        __options = savedStateHandle["options"]
      } else {
        __options = null
      }
      return MainFragmentArgs(__feature, __options)
    }
  }
}
