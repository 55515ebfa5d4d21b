/*
 * Carries an optional BmmUserResponse as a navigation argument under the single key
 * "bmmUserResponse", converting it to and from a Bundle or a SavedStateHandle. The writers check
 * BmmUserResponse at runtime, first for Parcelable and then for Serializable, and store the value
 * with the matching typed call. The readers accept a present key only if the class is one of those
 * two and throw otherwise. A missing key reads back as null, which matches the constructor
 * default.
 */
package de.lorrerel.bmm.firmenkonto.ui.requeststatus

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.lorrerel.bmm.network.model.backend.BmmUserResponse
import java.io.Serializable

data class BmmRequestStatusFragmentArgs(
        val bmmUserResponse: BmmUserResponse? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as a
        // Parcelable; a type implementing neither writes nothing and leaves the bundle empty.
        if (Parcelable::class.java.isAssignableFrom(BmmUserResponse::class.java)) {
            // A null argument is still put under the key, so a reader finds the key present and
            // returns null from it.
            result.putParcelable("bmmUserResponse", this.bmmUserResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BmmUserResponse::class.java)) {
            result.putSerializable("bmmUserResponse", this.bmmUserResponse as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same Parcelable-then-Serializable order as toBundle, so both containers hold
        // the value in the same form.
        if (Parcelable::class.java.isAssignableFrom(BmmUserResponse::class.java)) {
            result.set("bmmUserResponse", this.bmmUserResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BmmUserResponse::class.java)) {
            result.set("bmmUserResponse", this.bmmUserResponse as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BmmRequestStatusFragmentArgs {
            // The bundle needs a class loader that knows app classes before it can unmarshal a
            // custom Parcelable or Serializable value.
            bundle.setClassLoader(BmmRequestStatusFragmentArgs::class.java.classLoader)
            val __bmmUserResponse : BmmUserResponse?
            if (bundle.containsKey("bmmUserResponse")) {
                if (Parcelable::class.java.isAssignableFrom(BmmUserResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(BmmUserResponse::class.java)) {
                    // bundle.get returns the stored object whichever typed put wrote it, and the
                    // cast restores BmmUserResponse; a value of another type under this key would
                    // throw ClassCastException.
                    __bmmUserResponse = bundle.get("bmmUserResponse") as BmmUserResponse?
                } else {
                    // Reached only when the key exists but the class can be neither parcelled nor
                    // serialized.
                    throw UnsupportedOperationException(BmmUserResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __bmmUserResponse = null
            }
            return BmmRequestStatusFragmentArgs(__bmmUserResponse)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BmmRequestStatusFragmentArgs {
            val __bmmUserResponse : BmmUserResponse?
            if (savedStateHandle.contains("bmmUserResponse")) {
                if (Parcelable::class.java.isAssignableFrom(BmmUserResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(BmmUserResponse::class.java)) {
                    __bmmUserResponse = savedStateHandle.get<BmmUserResponse?>("bmmUserResponse")
                } else {
                    throw UnsupportedOperationException(BmmUserResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __bmmUserResponse = null
            }
            return BmmRequestStatusFragmentArgs(__bmmUserResponse)
        }
    }
}
