/*
 * Builds the NavDirections objects for the chat screen's navigation actions, pairing each action
 * ID from R.id with an argument Bundle. Callers use only the companion factory functions. The two
 * actions that carry arguments are private data classes whose arguments getter packs each field
 * into a fresh Bundle on every read. Actions without arguments use ActionOnlyNavDirections
 * instead. Bundle keys such as groupResponse, uri and imageId must match the argument names the
 * destination reads.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import java.io.Serializable
import java.util.UUID

class ChatFragmentDirections private constructor() {
  /**
   * Being a data class gives equals and hashCode over the three arguments, so two directions built
   * with the same values compare equal.
   */
  private data class ActionFromChatToImageUploadDialog(
    val groupResponse: GroupResponse,
    val uri: Uri,
    val description: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_from_chat_to_image_upload_dialog

    override val arguments: Bundle get() {
      val result = Bundle()
      // Picks the storage method by checking the type at runtime, and Parcelable wins over
      // Serializable. A type that is neither throws UnsupportedOperationException when arguments
      // is read, not when the action is built.
      if (Parcelable::class.java.isAssignableFrom(GroupResponse::class.java)) {
        result.putParcelable("groupResponse", this.groupResponse as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GroupResponse::class.java)) {
        result.putSerializable("groupResponse", this.groupResponse as Serializable)
      } else {
        throw UnsupportedOperationException(GroupResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // android.net.Uri implements Parcelable, so the uri is stored with putParcelable.
      if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
        result.putParcelable("uri", this.uri as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
        result.putSerializable("uri", this.uri as Serializable)
      } else {
        throw UnsupportedOperationException(Uri::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Strings need no type check, and an empty description is stored as it is.
      result.putString("description", this.description)
      return result
    }
  }

  private data class ActionFromChatToImageZoomDialog(
    val imageId: UUID,
    val contentResponse: ContentResponse,
    val name: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_from_chat_to_image_zoom_dialog

    override val arguments: Bundle get() {
      val result = Bundle()
      // java.util.UUID is Serializable but not Parcelable, so imageId goes into the Bundle through
      // putSerializable.
      if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putParcelable("imageId", this.imageId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putSerializable("imageId", this.imageId as Serializable)
      } else {
        throw UnsupportedOperationException(UUID::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(ContentResponse::class.java)) {
        result.putParcelable("contentResponse", this.contentResponse as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ContentResponse::class.java)) {
        result.putSerializable("contentResponse", this.contentResponse as Serializable)
      } else {
        throw UnsupportedOperationException(ContentResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("name", this.name)
      return result
    }
  }

  companion object {
    /**
     * Used for navigation that passes no arguments, so the destination receives an empty argument
     * Bundle.
     */
    fun showImageUploadSourceSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.showImageUploadSourceSelection)

    fun actionFromChatToImageUploadDialog(
      groupResponse: GroupResponse,
      uri: Uri,
      description: String
    ): NavDirections = ActionFromChatToImageUploadDialog(groupResponse, uri, description)

    fun actionFromChatToImageZoomDialog(
      imageId: UUID,
      contentResponse: ContentResponse,
      name: String
    ): NavDirections = ActionFromChatToImageZoomDialog(imageId, contentResponse, name)

    fun actionFromChatToDefectReportLeave(): NavDirections =
        ActionOnlyNavDirections(R.id.action_from_chat_to_defect_report_leave)
  }
}
