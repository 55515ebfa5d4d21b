/*
 * Carries the three arguments of the image upload dialog (a group, an image Uri and a description)
 * through the Navigation component as a Bundle. toBundle() writes them under fixed keys, and
 * fromBundle() reads the same keys back, rejecting a missing key or a null value for each
 * argument. The key strings in both methods must stay identical, or fromBundle() reports a missing
 * argument.
 */
package de.syrozo.nuernberg.mobil.crm.dialog

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import java.io.Serializable

/**
 * All three properties are non-null, which is why fromBundle() rejects a null value even when its
 * key is present.
 */
data class ImageUploadDialogArgs(
    val groupResponse: GroupResponse,
    val uri: Uri,
    val description: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Checked at runtime because the Bundle method depends on the type. Parcelable is tried
        // first, so a GroupResponse that implements both interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(GroupResponse::class.java)) {
            result.putParcelable("groupResponse", this.groupResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupResponse::class.java)) {
            result.putSerializable("groupResponse", this.groupResponse as Serializable)
        } else {
            // Thrown when GroupResponse implements neither interface; the Bundle is then never
            // returned.
            throw UnsupportedOperationException(GroupResponse::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Uri implements Parcelable, so it can be stored without the runtime check used for the
        // group.
        result.putParcelable("uri", this.uri)
        result.putString("description", this.description)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ImageUploadDialogArgs {
            // Setting the class loader lets the Bundle rebuild app classes such as GroupResponse
            // when it unpacks Parcelable values; without it, lookup can fail after the Bundle has
            // been parcelled.
            bundle.classLoader = ImageUploadDialogArgs::class.java.classLoader
            val __groupResponse : GroupResponse
            if (bundle.containsKey("groupResponse")) {
                // The same type check as in toBundle(), but either interface is enough, because
                // the untyped get() below returns the stored value either way.
                if (Parcelable::class.java.isAssignableFrom(GroupResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(GroupResponse::class.java)) {
                    // bundle.get() is deprecated, hence the suppression above. A present key with
                    // a null value throws IllegalArgumentException, and a non-null value of
                    // another type fails the cast instead.
                    __groupResponse = bundle.get("groupResponse") as GroupResponse?
                        ?: throw IllegalArgumentException("Argument \"groupResponse\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(GroupResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is reported separately from a null value, because the argument has
                // no default value to fall back on.
                throw IllegalArgumentException("Required argument \"groupResponse\" is missing and does not have an android:defaultValue")
            }
            val __uri : Uri
            if (bundle.containsKey("uri")) {
                // Same two-step rule as the group: the key must exist and its value must be a
                // non-null Uri.
                __uri = bundle.get("uri") as Uri?
                    ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            val __description : String
            if (bundle.containsKey("description")) {
                // getString gives null both for a stored null and for a value that is not a
                // String, so both cases throw the non-null message here.
                __description = bundle.getString("description")
                    ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            // Built only after all three arguments passed their checks, so a bundle from
            // toBundle() gives back an equal set of values.
            return ImageUploadDialogArgs(__groupResponse, __uri, __description)
        }
    }
}
