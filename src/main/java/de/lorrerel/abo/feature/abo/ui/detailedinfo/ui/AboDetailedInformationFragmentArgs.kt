/*
 * Carries the two required navigation arguments, an AboType and an AboInputField, to the
 * detailed-information screen and reads them back. toBundle and toSavedStateHandle write each
 * value under a fixed key, and fromBundle and fromSavedStateHandle read the same keys into a new
 * instance. The writers and readers share nothing but these key strings, so renaming a key on one
 * side only makes reading fail as a missing argument. Each path handles aboType first, then
 * aboInputField, and throws on the first problem it finds.
 */
package de.lorrerel.abo.feature.abo.ui.detailedinfo.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.ui.registration.AboInputField
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * As a data class, two instances holding equal aboType and aboInputField values compare equal, and
 * copy can swap a single argument.
 */
data class AboDetailedInformationFragmentArgs(
        val aboType: AboType,
        val aboInputField: AboInputField
) : NavArgs {
    /**
     * The type checks test the declared classes, not the runtime values, so every call takes the
     * same branch; the cast only selects the Bundle overload.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AboType::class.java)) {
            // Parcelable is tested first, so a type implementing both interfaces is stored as
            // Parcelable.
            result.putParcelable("aboType", this.aboType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AboType::class.java)) {
            // Every Kotlin enum is Serializable, so an enum type lands in this branch, which is
            // why the error text mentions enums.
            result.putSerializable("aboType", this.aboType as Serializable)
        } else {
            // The exception leaves the method before it returns, so the half-filled bundle is
            // discarded.
            throw UnsupportedOperationException(AboType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same Parcelable-then-Serializable order applies to the second argument.
        if (Parcelable::class.java.isAssignableFrom(AboInputField::class.java)) {
            result.putParcelable("aboInputField", this.aboInputField as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AboInputField::class.java)) {
            result.putSerializable("aboInputField", this.aboInputField as Serializable)
        } else {
            throw UnsupportedOperationException(AboInputField::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle but stores the values through the handle's indexed setter under the same
     * keys that fromSavedStateHandle reads.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AboType::class.java)) {
            result["aboType"] = this.aboType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(AboType::class.java)) {
            result["aboType"] = this.aboType as Serializable
        } else {
            throw UnsupportedOperationException(AboType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AboInputField::class.java)) {
            result["aboInputField"] = this.aboInputField as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(AboInputField::class.java)) {
            result["aboInputField"] = this.aboInputField as Serializable
        } else {
            throw UnsupportedOperationException(AboInputField::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AboDetailedInformationFragmentArgs {
            // Sets this class's loader on the bundle before any read, so Parcelable classes
            // defined in the app can be restored from it.
            bundle.classLoader = AboDetailedInformationFragmentArgs::class.java.classLoader
            val __aboType : AboType?
            if (bundle.containsKey("aboType")) {
                if (Parcelable::class.java.isAssignableFrom(AboType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AboType::class.java)) {
                    // Casts the untyped result; a value of some other type stored under this key
                    // throws ClassCastException here.
                    __aboType = bundle.get("aboType") as AboType?
                } else {
                    throw UnsupportedOperationException(AboType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case below.
                if (__aboType == null) {
                    throw IllegalArgumentException("Argument \"aboType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so a caller that omits aboType always gets this
                // exception.
                throw IllegalArgumentException("Required argument \"aboType\" is missing and does not have an android:defaultValue")
            }
            val __aboInputField : AboInputField?
            if (bundle.containsKey("aboInputField")) {
                if (Parcelable::class.java.isAssignableFrom(AboInputField::class.java) ||
                        Serializable::class.java.isAssignableFrom(AboInputField::class.java)) {
                    __aboInputField = bundle.get("aboInputField") as AboInputField?
                } else {
                    throw UnsupportedOperationException(AboInputField::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__aboInputField == null) {
                    throw IllegalArgumentException("Argument \"aboInputField\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"aboInputField\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here because every null or missing path above has already
            // thrown.
            return AboDetailedInformationFragmentArgs(__aboType, __aboInputField)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AboDetailedInformationFragmentArgs {
            // Unlike fromBundle, no class loader is set before reading from the handle.
            val __aboType : AboType?
            if (savedStateHandle.contains("aboType")) {
                if (Parcelable::class.java.isAssignableFrom(AboType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AboType::class.java)) {
                    // contains tests only for the key, so a stored null passes that check and is
                    // caught by the null test that follows.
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
            val __aboInputField : AboInputField?
            if (savedStateHandle.contains("aboInputField")) {
                if (Parcelable::class.java.isAssignableFrom(AboInputField::class.java) ||
                        Serializable::class.java.isAssignableFrom(AboInputField::class.java)) {
                    // A typed get with a nullable type lets the null check below report a stored
                    // null instead of failing inside the call.
                    __aboInputField = savedStateHandle.get<AboInputField?>("aboInputField")
                } else {
                    throw UnsupportedOperationException(AboInputField::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__aboInputField == null) {
                    throw IllegalArgumentException("Argument \"aboInputField\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"aboInputField\" is missing and does not have an android:defaultValue")
            }
            // Builds the same kind of instance that fromBundle returns, so either source yields
            // equal objects for equal stored values.
            return AboDetailedInformationFragmentArgs(__aboType, __aboInputField)
        }
    }
}
