/*
 * Builds the two navigation actions that leave the newsfeed screen. One carries only an action id
 * and no arguments. The other holds an image id, a content item and a name, and packs them into a
 * Bundle under the keys "imageId", "contentResponse" and "name". The receiving destination must
 * read these exact keys.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import java.io.Serializable
import java.util.UUID

/**
 * The private constructor prevents instances, so callers reach the actions only through the
 * companion factories.
 */
class NewsfeedFragmentDirections private constructor() {
    companion object {
        fun actionNewsfeedFragmentToMessengerPushGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.action_newsfeedFragment_to_messenger_push_graph)

        fun actionFromNewsfeedToImageZoomDialog(
            imageId: UUID,
            contentResponse: ContentResponse,
            name: String
        ): NavDirections = ActionFromNewsfeedToImageZoomDialog(imageId, contentResponse, name)
    }

    /**
     * As a data class, two actions built from equal values compare equal and share a hashCode.
     */
    private data class ActionFromNewsfeedToImageZoomDialog(
        val imageId: UUID,
        val contentResponse: ContentResponse,
        val name: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_from_newsfeed_to_image_zoom_dialog

        /**
         * The custom getter builds a fresh Bundle on each read, so changes to a returned Bundle
         * never flow back into this object.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // UUID implements Serializable but not Parcelable, so this check is false and the
                // putSerializable branch below runs.
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                    result.putParcelable("imageId", this.imageId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    result.putSerializable("imageId", this.imageId as Serializable)
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // ContentResponse follows the same Parcelable-first order; which branch runs
                // depends on the interfaces its class declares.
                if (Parcelable::class.java.isAssignableFrom(ContentResponse::class.java)) {
                    result.putParcelable("contentResponse", this.contentResponse as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContentResponse::class.java)) {
                    result.putSerializable("contentResponse",
                            this.contentResponse as Serializable)
                } else {
                    throw UnsupportedOperationException(ContentResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("name", this.name)
                return result
            }
    }
}
