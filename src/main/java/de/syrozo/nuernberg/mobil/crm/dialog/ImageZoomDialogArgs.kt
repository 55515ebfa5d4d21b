/*
 * Carries the image zoom dialog's three arguments (an image UUID, a ContentResponse and a display
 * name) and converts them to and from a Bundle or a SavedStateHandle under the keys "imageId",
 * "contentResponse" and "name". The writers choose Parcelable or Serializable storage by testing
 * at runtime which interface each type implements. The readers look up the same keys in the same
 * order, so toBundle pairs with fromBundle and toSavedStateHandle with fromSavedStateHandle. Every
 * argument is required and non-null, and a missing key or a null value stops the read with
 * IllegalArgumentException.
 */
package de.syrozo.nuernberg.mobil.crm.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import java.io.Serializable
import java.util.UUID

/**
 * Implements the androidx.navigation NavArgs marker. Because all three properties are non-null,
 * each reader rejects a missing or null entry instead of supplying a default.
 */
data class ImageZoomDialogArgs(
    val imageId: UUID,
    val contentResponse: ContentResponse,
    val name: String,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().also {
        // java.util.UUID implements Serializable and not Parcelable, so this test falls through to
        // the putSerializable branch. The else branch is reached only by a type that has neither
        // interface.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            it.putParcelable("imageId", this.imageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            it.putSerializable("imageId", this.imageId as Serializable)
        } else {
            throw UnsupportedOperationException("${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // ContentResponse gets the same test, so its storage form follows whichever interface it
        // implements. The cast on the chosen branch therefore cannot fail.
        if (Parcelable::class.java.isAssignableFrom(ContentResponse::class.java)) {
            it.putParcelable("contentResponse", this.contentResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentResponse::class.java)) {
            it.putSerializable("contentResponse", this.contentResponse as Serializable)
        } else {
            throw UnsupportedOperationException("${ContentResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // A String needs no interface test because Bundle stores it directly.
        it.putString("name", this.name)
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            it["imageId"] = this.imageId as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            it["imageId"] = this.imageId as Serializable
        } else {
            throw UnsupportedOperationException("${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ContentResponse::class.java)) {
            it["contentResponse"] = this.contentResponse as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ContentResponse::class.java)) {
            it["contentResponse"] = this.contentResponse as Serializable
        } else {
            throw UnsupportedOperationException("${ContentResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        it["name"] = this.name
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageZoomDialogArgs {
            // Set before any read, so that unparcelling or deserializing ContentResponse uses the
            // class loader that loaded this class rather than the bundle's default one.
            bundle.classLoader = ImageZoomDialogArgs::class.java.classLoader
            val __imageId : UUID?
            if (bundle.containsKey("imageId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                        Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    // The untyped get returns whatever was stored. The cast to UUID? throws
                    // ClassCastException if the key holds another type, while a stored null passes
                    // the cast and is caught by the check below.
                    __imageId = bundle.get("imageId") as UUID?
                    if (__imageId == null) {
                        throw IllegalArgumentException("Argument \"imageId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Arguments are read in declaration order, so a bundle lacking all three keys
                // reports imageId first.
                throw IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue")
            }
            val __contentResponse : ContentResponse?
            if (bundle.containsKey("contentResponse")) {
                if (Parcelable::class.java.isAssignableFrom(ContentResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(ContentResponse::class.java)) {
                    __contentResponse =
                        bundle.get("contentResponse") as ContentResponse?
                    if (__contentResponse == null) {
                        throw IllegalArgumentException("Argument \"contentResponse\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ContentResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentResponse\" is missing and does not have an android:defaultValue")
            }
            val __name : String?
            if (bundle.containsKey("name")) {
                // Bundle.getString returns null both for a stored null and for a value of another
                // type. An Int stored under "name" therefore ends in the null-value error, not a
                // cast error.
                __name = bundle.getString("name")
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three reads succeeded, so smart casts give the constructor
            // non-null values.
            return ImageZoomDialogArgs(__imageId, __contentResponse, __name)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageZoomDialogArgs {
            // Performs the same checks as fromBundle, but with no class loader setup before the
            // entries are read.
            val __imageId : UUID?
            if (savedStateHandle.contains("imageId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                        Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    __imageId = savedStateHandle["imageId"]
                    if (__imageId == null) {
                        throw IllegalArgumentException("Argument \"imageId\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue")
            }
            val __contentResponse : ContentResponse?
            if (savedStateHandle.contains("contentResponse")) {
                if (Parcelable::class.java.isAssignableFrom(ContentResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(ContentResponse::class.java)) {
                    __contentResponse = savedStateHandle["contentResponse"]
                    if (__contentResponse == null) {
                        throw IllegalArgumentException("Argument \"contentResponse\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ContentResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentResponse\" is missing and does not have an android:defaultValue")
            }
            val __name : String?
            if (savedStateHandle.contains("name")) {
                __name = savedStateHandle["name"]
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            return ImageZoomDialogArgs(__imageId, __contentResponse, __name)
        }
    }
}
