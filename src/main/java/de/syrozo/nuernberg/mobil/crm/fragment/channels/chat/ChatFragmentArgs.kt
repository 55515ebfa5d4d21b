/*
 * Holds the single required navigation argument, a GroupResponse, and converts it to and from a
 * Bundle or SavedStateHandle under the key "groupResponse". Each direction checks at runtime
 * whether GroupResponse implements Parcelable or Serializable and stores it in the matching form.
 * If it implements neither, an UnsupportedOperationException is thrown. Reading back needs the key
 * to be present with a non-null value; otherwise an IllegalArgumentException is thrown.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import java.io.Serializable

data class ChatFragmentArgs(
  val groupResponse: GroupResponse
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(GroupResponse::class.java)) {
      result.putParcelable("groupResponse",
          this.groupResponse as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GroupResponse::class.java)) {
      result.putSerializable("groupResponse", this.groupResponse as Serializable)
    } else {
      throw UnsupportedOperationException(GroupResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Follows the same Parcelable-first order as toBundle, so both forms store the argument the
    // same way.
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
    fun fromBundle(bundle: Bundle): ChatFragmentArgs {
      // Without the class loader, the Bundle could fail to restore a parcelled GroupResponse.
      bundle.setClassLoader(ChatFragmentArgs::class.java.classLoader)
      val __groupResponse : GroupResponse?
      if (bundle.containsKey("groupResponse")) {
        if (Parcelable::class.java.isAssignableFrom(GroupResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(GroupResponse::class.java)) {
          // Both the Parcelable and Serializable forms come back through the same get call and are
          // cast back to GroupResponse.
          __groupResponse = bundle.get("groupResponse") as GroupResponse?
        } else {
          throw UnsupportedOperationException(GroupResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because the argument has no default
        // value.
        if (__groupResponse == null) {
          throw IllegalArgumentException("Argument \"groupResponse\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"groupResponse\" is missing and does not have an android:defaultValue")
      }
      return ChatFragmentArgs(__groupResponse)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatFragmentArgs {
      val __groupResponse : GroupResponse?
      if (savedStateHandle.contains("groupResponse")) {
        if (Parcelable::class.java.isAssignableFrom(GroupResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(GroupResponse::class.java)) {
          // SavedStateHandle returns the stored object directly, so there is no class-loader setup
          // here.
          __groupResponse = savedStateHandle.get<GroupResponse?>("groupResponse")
        } else {
          throw UnsupportedOperationException(GroupResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__groupResponse == null) {
          throw IllegalArgumentException("Argument \"groupResponse\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"groupResponse\" is missing and does not have an android:defaultValue")
      }
      return ChatFragmentArgs(__groupResponse)
    }
  }
}
