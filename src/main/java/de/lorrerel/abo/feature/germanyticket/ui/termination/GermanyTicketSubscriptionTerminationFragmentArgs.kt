/*
 * Carries the one required subscription-data argument for the termination screen and converts it
 * between this value object, an Android Bundle and a SavedStateHandle. The two writers, toBundle
 * and toSavedStateHandle, store the value as Parcelable if the type implements that interface,
 * otherwise as Serializable, and otherwise throw. The two readers, fromBundle and
 * fromSavedStateHandle, use the same key, so a value written by either writer can be read back by
 * its matching reader. The readers throw IllegalArgumentException when the key is missing or maps
 * to null, so a constructed instance always holds a non-null value.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class GermanyTicketSubscriptionTerminationFragmentArgs(
    val germanyTicketSubscriptionData: GermanyTicketSubscriptionData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the runtime instance, so every call takes the
    // same branch. If the type implements both interfaces, Parcelable wins.
    if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
      result.putParcelable("germanyTicketSubscriptionData", this.germanyTicketSubscriptionData as
          Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java))
        {
      result.putSerializable("germanyTicketSubscriptionData", this.germanyTicketSubscriptionData as
          Serializable)
    } else {
      // This is reached only when the type implements neither interface, and no Bundle is returned
      // then.
      throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Builds a fresh handle that holds only this one key, using the same branch order as toBundle so
   * that fromSavedStateHandle can read the value back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
      result.set("germanyTicketSubscriptionData", this.germanyTicketSubscriptionData as
          Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java))
        {
      result.set("germanyTicketSubscriptionData", this.germanyTicketSubscriptionData as
          Serializable)
    } else {
      throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GermanyTicketSubscriptionTerminationFragmentArgs {
      // The loader must be set before reading so that the Bundle can unmarshal the app's own
      // Parcelable class.
      bundle.classLoader =
          GermanyTicketSubscriptionTerminationFragmentArgs::class.java.classLoader
      val __germanyTicketSubscriptionData : GermanyTicketSubscriptionData?
      if (bundle.containsKey("germanyTicketSubscriptionData")) {
        if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java) ||
            Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
          // A single untyped get covers both storage forms, because the cast to the data type
          // succeeds whether the value was stored as Parcelable or as Serializable.
          __germanyTicketSubscriptionData =
              bundle.get("germanyTicketSubscriptionData") as GermanyTicketSubscriptionData?
        } else {
          throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected, just like a missing key, which keeps
        // the constructor argument non-null.
        if (__germanyTicketSubscriptionData == null) {
          throw IllegalArgumentException("Argument \"germanyTicketSubscriptionData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"germanyTicketSubscriptionData\" is missing and does not have an android:defaultValue")
      }
      return GermanyTicketSubscriptionTerminationFragmentArgs(__germanyTicketSubscriptionData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GermanyTicketSubscriptionTerminationFragmentArgs {
      // Follows the same rules as fromBundle but has no class-loader step, because values are read
      // directly from the handle.
      val __germanyTicketSubscriptionData : GermanyTicketSubscriptionData?
      if (savedStateHandle.contains("germanyTicketSubscriptionData")) {
        if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java) ||
            Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
          __germanyTicketSubscriptionData =
              savedStateHandle.get<GermanyTicketSubscriptionData?>("germanyTicketSubscriptionData")
        } else {
          throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__germanyTicketSubscriptionData == null) {
          throw IllegalArgumentException("Argument \"germanyTicketSubscriptionData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"germanyTicketSubscriptionData\" is missing and does not have an android:defaultValue")
      }
      return GermanyTicketSubscriptionTerminationFragmentArgs(__germanyTicketSubscriptionData)
    }
  }
}
