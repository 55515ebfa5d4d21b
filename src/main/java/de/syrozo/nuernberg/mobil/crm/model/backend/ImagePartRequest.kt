/*
 * Content-part request that carries an image id under the JSON key imageid.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ImagePartRequest(
  val version: Int,
  val type: String,
  @SerializedName("imageid") val imageId: UUID
) : CreateContentPartRequest()
