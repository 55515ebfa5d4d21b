/*
 * Carries the one required BmmVerificationField argument for the detailed-information screen. It
 * converts that argument to and from a Bundle or a SavedStateHandle under the key
 * "bmmVerificationField". Writers choose Parcelable or Serializable storage by a runtime check of
 * which interface the class implements. Readers require the key and a non-null value, and throw
 * IllegalArgumentException otherwise. Both directions throw UnsupportedOperationException if the
 * class implements neither interface.
 */
package de.lorrerel.bmm.firmenkonto.ui.detailedinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.lorrerel.bmm.network.model.backend.BmmVerificationField
import java.io.Serializable

/**
 * Implements NavArgs so the navArgs() delegate can build it from a fragment's arguments through
 * fromBundle.
 */
data class BmmDetailedInformationFragmentArgs(
  val bmmVerificationField: BmmVerificationField
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the instance, so every call takes the same branch.
    // Parcelable wins when the class implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(BmmVerificationField::class.java)) {
      result.putParcelable("bmmVerificationField", this.bmmVerificationField as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BmmVerificationField::class.java)) {
      result.putSerializable("bmmVerificationField",
          this.bmmVerificationField as Serializable)
    } else {
      throw UnsupportedOperationException(BmmVerificationField::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same branching as toBundle, but the value is stored in a new SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BmmVerificationField::class.java)) {
      result.set("bmmVerificationField", this.bmmVerificationField as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BmmVerificationField::class.java)) {
      result.set("bmmVerificationField", this.bmmVerificationField as Serializable)
    } else {
      throw UnsupportedOperationException(BmmVerificationField::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BmmDetailedInformationFragmentArgs {
      // Sets the class loader before reading, so a Parcelable value can be unmarshalled with this
      // module's classes.
      bundle.classLoader = BmmDetailedInformationFragmentArgs::class.java.classLoader
      val __bmmVerificationField : BmmVerificationField?
      if (bundle.containsKey("bmmVerificationField")) {
        if (Parcelable::class.java.isAssignableFrom(BmmVerificationField::class.java) ||
            Serializable::class.java.isAssignableFrom(BmmVerificationField::class.java)) {
          // bundle.get returns a value stored by either branch of toBundle, so one cast covers
          // both.
          __bmmVerificationField = bundle.get("bmmVerificationField") as BmmVerificationField?
        } else {
          throw UnsupportedOperationException(BmmVerificationField::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, because
        // the property is non-null.
        if (__bmmVerificationField == null) {
          throw IllegalArgumentException("Argument \"bmmVerificationField\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bmmVerificationField\" is missing and does not have an android:defaultValue")
      }
      // The null check above smart-casts the nullable local so it can be passed as non-null.
      return BmmDetailedInformationFragmentArgs(__bmmVerificationField)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BmmDetailedInformationFragmentArgs {
      val __bmmVerificationField : BmmVerificationField?
      if (savedStateHandle.contains("bmmVerificationField")) {
        if (Parcelable::class.java.isAssignableFrom(BmmVerificationField::class.java) ||
            Serializable::class.java.isAssignableFrom(BmmVerificationField::class.java)) {
          __bmmVerificationField = savedStateHandle["bmmVerificationField"]
        } else {
          throw UnsupportedOperationException(BmmVerificationField::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bmmVerificationField == null) {
          throw IllegalArgumentException("Argument \"bmmVerificationField\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bmmVerificationField\" is missing and does not have an android:defaultValue")
      }
      return BmmDetailedInformationFragmentArgs(__bmmVerificationField)
    }
  }
}
