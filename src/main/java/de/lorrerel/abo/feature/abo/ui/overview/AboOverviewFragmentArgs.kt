/*
 * Holds the two required arguments of the overview screen and converts them to and from a Bundle
 * and a SavedStateHandle under the keys "aboUser" and "aboType". When writing, each value is
 * stored as Parcelable if its class implements Parcelable, otherwise as Serializable, otherwise an
 * UnsupportedOperationException is thrown. When reading, both keys must be present with non-null
 * values, or an IllegalArgumentException names the missing or null argument. Writing and reading
 * must use the same key strings.
 */
package de.lorrerel.abo.feature.abo.ui.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.domain.model.AboUser
import java.io.Serializable

/**
 * A data class, so equals, hashCode and copy cover both fields.
 */
data class AboOverviewFragmentArgs(
  val aboUser: AboUser,
  val aboType: AboType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, so within one build it always picks the same branch;
    // Parcelable wins when a class implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(AboUser::class.java)) {
      result.putParcelable("aboUser", this.aboUser as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AboUser::class.java)) {
      // A Kotlin enum lands here because java.lang.Enum implements Serializable, which is why the
      // error text also allows enums.
      result.putSerializable("aboUser", this.aboUser as Serializable)
    } else {
      // Throws before aboType is written, so no partly filled Bundle is returned.
      throw UnsupportedOperationException(AboUser::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(AboType::class.java)) {
      result.putParcelable("aboType", this.aboType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AboType::class.java)) {
      result.putSerializable("aboType", this.aboType as Serializable)
    } else {
      throw UnsupportedOperationException(AboType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and branch order, for a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AboUser::class.java)) {
      result.set("aboUser", this.aboUser as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AboUser::class.java)) {
      result.set("aboUser", this.aboUser as Serializable)
    } else {
      throw UnsupportedOperationException(AboUser::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(AboType::class.java)) {
      result.set("aboType", this.aboType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AboType::class.java)) {
      result.set("aboType", this.aboType as Serializable)
    } else {
      throw UnsupportedOperationException(AboType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AboOverviewFragmentArgs {
      // Lets the Bundle unparcel classes from this app's class loader when the values are read.
      bundle.classLoader = AboOverviewFragmentArgs::class.java.classLoader
      val __aboUser : AboUser?
      if (bundle.containsKey("aboUser")) {
        if (Parcelable::class.java.isAssignableFrom(AboUser::class.java) ||
            Serializable::class.java.isAssignableFrom(AboUser::class.java)) {
          // A value of another type stored under the key fails this cast with a ClassCastException
          // rather than one of the exceptions below.
          __aboUser = bundle.get("aboUser") as AboUser?
        } else {
          throw UnsupportedOperationException(AboUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is reported separately from a missing key, which is reported
        // in the else branch.
        if (__aboUser == null) {
          throw IllegalArgumentException("Argument \"aboUser\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"aboUser\" is missing and does not have an android:defaultValue")
      }
      // aboType is read only after aboUser has passed, so when both are missing the aboUser error
      // is thrown first.
      val __aboType : AboType?
      if (bundle.containsKey("aboType")) {
        if (Parcelable::class.java.isAssignableFrom(AboType::class.java) ||
            Serializable::class.java.isAssignableFrom(AboType::class.java)) {
          __aboType = bundle.get("aboType") as AboType?
        } else {
          throw UnsupportedOperationException(AboType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__aboType == null) {
          throw IllegalArgumentException("Argument \"aboType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"aboType\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null here, because every null or missing path above throws.
      return AboOverviewFragmentArgs(__aboUser, __aboType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AboOverviewFragmentArgs {
      val __aboUser : AboUser?
      if (savedStateHandle.contains("aboUser")) {
        if (Parcelable::class.java.isAssignableFrom(AboUser::class.java) ||
            Serializable::class.java.isAssignableFrom(AboUser::class.java)) {
          __aboUser = savedStateHandle.get<AboUser?>("aboUser")
        } else {
          throw UnsupportedOperationException(AboUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__aboUser == null) {
          throw IllegalArgumentException("Argument \"aboUser\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"aboUser\" is missing and does not have an android:defaultValue")
      }
      val __aboType : AboType?
      if (savedStateHandle.contains("aboType")) {
        if (Parcelable::class.java.isAssignableFrom(AboType::class.java) ||
            Serializable::class.java.isAssignableFrom(AboType::class.java)) {
          // The same presence and null checks as in fromBundle, reading through the handle's typed
          // get.
          __aboType = savedStateHandle.get<AboType?>("aboType")
        } else {
          throw UnsupportedOperationException(AboType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__aboType == null) {
          throw IllegalArgumentException("Argument \"aboType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"aboType\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both values were found and non-null.
      return AboOverviewFragmentArgs(__aboUser, __aboType)
    }
  }
}
