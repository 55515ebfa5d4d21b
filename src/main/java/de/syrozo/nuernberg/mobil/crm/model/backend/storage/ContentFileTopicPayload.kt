/*
 * Topic with a non-null id that Gson reads from groupid or, if that key is absent, from userid.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ContentFileTopicPayload(
    @SerializedName(value = "groupid", alternate = ["userid"]) override val id: UUID
) : ContentFileTopic()
