/*
 * Converts the newsfeed screen's single required GroupResponse argument between a typed object and
 * the two navigation containers, Bundle and SavedStateHandle. toBundle and toSavedStateHandle
 * write it under the key "groupResponse", and fromBundle and fromSavedStateHandle read that same
 * key back, so the string must match in all four places. Every method chooses Parcelable over
 * Serializable by inspecting GroupResponse's class at runtime. If the class implements neither,
 * the method throws UnsupportedOperationException. Reading throws IllegalArgumentException when
 * the key is absent or holds null.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import java.io.Serializable

data class NewsfeedFragmentArgs(
    val groupResponse: GroupResponse
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable; the test is on the class rather than the instance, so every call takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(GroupResponse::class.java)) {
            result.putParcelable("groupResponse", this.groupResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupResponse::class.java)) {
            result.putSerializable("groupResponse", this.groupResponse as Serializable)
        } else {
            // Reached only when GroupResponse implements neither interface, in which case no
            // Bundle is returned at all.
            throw UnsupportedOperationException(GroupResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GroupResponse::class.java)) {
            result.set("groupResponse", this.groupResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupResponse::class.java)) {
            result.set("groupResponse", this.groupResponse as Serializable)
        } else {
            throw UnsupportedOperationException(GroupResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsfeedFragmentArgs {
            // The class loader is set before any read so that the app's own GroupResponse class
            // can be unmarshalled from the Bundle.
            bundle.classLoader = NewsfeedFragmentArgs::class.java.classLoader
            val __groupResponse : GroupResponse?
            if (bundle.containsKey("groupResponse")) {
                if (Parcelable::class.java.isAssignableFrom(GroupResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(GroupResponse::class.java)) {
                    // bundle.get returns whatever was stored under the key, so a value of another
                    // type fails at this cast with ClassCastException.
                    __groupResponse = bundle.get("groupResponse") as GroupResponse?
                } else {
                    throw UnsupportedOperationException(GroupResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can exist with a null value, for example after
                // putParcelable("groupResponse", null); that passes containsKey but is rejected
                // here because the property is non-null.
                if (__groupResponse == null) {
                    throw IllegalArgumentException("Argument \"groupResponse\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error and never a fallback.
                throw IllegalArgumentException("Required argument \"groupResponse\" is missing and does not have an android:defaultValue")
            }
            return NewsfeedFragmentArgs(__groupResponse)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsfeedFragmentArgs {
            val __groupResponse : GroupResponse?
            if (savedStateHandle.contains("groupResponse")) {
                if (Parcelable::class.java.isAssignableFrom(GroupResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(GroupResponse::class.java)) {
                    __groupResponse = savedStateHandle.get<GroupResponse?>("groupResponse")
                } else {
                    throw UnsupportedOperationException(GroupResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same case as in fromBundle: after set("groupResponse", null), contains returns
                // true but the value is null.
                if (__groupResponse == null) {
                    throw IllegalArgumentException("Argument \"groupResponse\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupResponse\" is missing and does not have an android:defaultValue")
            }
            return NewsfeedFragmentArgs(__groupResponse)
        }
    }
}
