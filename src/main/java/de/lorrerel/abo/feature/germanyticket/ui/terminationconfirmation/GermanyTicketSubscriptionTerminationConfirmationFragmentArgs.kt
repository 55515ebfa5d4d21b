/*
 * Carries the one required subscription data argument for the termination confirmation screen, and
 * converts it to and from a Bundle or a SavedStateHandle under the key
 * "germanyTicketSubscriptionData". The writing methods choose Parcelable or Serializable storage
 * at runtime by checking which interface the data type implements, and throw
 * UnsupportedOperationException if it implements neither. The companion's reading methods require
 * the key to be present and its value to be non-null, and throw IllegalArgumentException
 * otherwise. Values written by toBundle are read back by fromBundle, and values written by
 * toSavedStateHandle are read back by fromSavedStateHandle.
 */
package de.lorrerel.abo.feature.germanyticket.ui.terminationconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import java.io.Serializable

/**
 * Implements NavArgs so navigation can pass it. The single field is non-nullable, which is why
 * both readers reject a null stored value.
 */
data class GermanyTicketSubscriptionTerminationConfirmationFragmentArgs(
  val germanyTicketSubscriptionData: GermanyTicketSubscriptionData
) : NavArgs {
  /**
   * The warning is suppressed because each cast runs only after isAssignableFrom has confirmed
   * that the data type implements the target interface.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
      result.putParcelable("germanyTicketSubscriptionData",
          this.germanyTicketSubscriptionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
      result.putSerializable("germanyTicketSubscriptionData",
          this.germanyTicketSubscriptionData as Serializable)
    } else {
      // Reached only when the data type implements neither interface. The check runs at call time,
      // so this throws on the first conversion and not earlier.
      throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same order as toBundle, with Parcelable taking priority over Serializable, so both
    // containers store the value the same way.
    if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
      result.set("germanyTicketSubscriptionData",
          this.germanyTicketSubscriptionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
      result.set("germanyTicketSubscriptionData",
          this.germanyTicketSubscriptionData as Serializable)
    } else {
      throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GermanyTicketSubscriptionTerminationConfirmationFragmentArgs {
      // The class loader is set before the read so the bundle can unmarshal the app's own data
      // class when the value is fetched.
      bundle.classLoader =
          GermanyTicketSubscriptionTerminationConfirmationFragmentArgs::class.java.classLoader
      val __germanyTicketSubscriptionData : GermanyTicketSubscriptionData?
      if (bundle.containsKey("germanyTicketSubscriptionData")) {
        // Either interface is accepted here because bundle.get returns the stored object whichever
        // put method wrote it.
        if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java) ||
            Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
          __germanyTicketSubscriptionData =
              bundle.get("germanyTicketSubscriptionData") as GermanyTicketSubscriptionData?
        } else {
          throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is reported separately from a missing key. Both
        // cases end in IllegalArgumentException but with different messages.
        if (__germanyTicketSubscriptionData == null) {
          throw IllegalArgumentException("""Argument "germanyTicketSubscriptionData" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"germanyTicketSubscriptionData\" is missing and does not have an android:defaultValue")
      }
      return GermanyTicketSubscriptionTerminationConfirmationFragmentArgs(__germanyTicketSubscriptionData)
    }

    @JvmStatic
    public
        fun
        fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GermanyTicketSubscriptionTerminationConfirmationFragmentArgs {
      // Follows fromBundle's checks in the same order: missing key first, then unsupported type,
      // then null value.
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
          throw IllegalArgumentException("""Argument "germanyTicketSubscriptionData" is marked as non-null but was passed a null value""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"germanyTicketSubscriptionData\" is missing and does not have an android:defaultValue")
      }
      return GermanyTicketSubscriptionTerminationConfirmationFragmentArgs(__germanyTicketSubscriptionData)
    }
  }
}
