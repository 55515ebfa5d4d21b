/*
 * Holds one backend content item whose parts array reuses ContentPartRequest, with each lowercase
 * JSON key bound through SerializedName. Only inputType may be missing, and it then defaults to
 * null.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soywiz.klock.DateTimeTz
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class ContentResponse(
    @SerializedName("groupid") val groupid: UUID,
    @SerializedName("parts") val parts: Array<ContentPartRequest>,
    @SerializedName("id") val id: UUID,
    @SerializedName("creatorid") val creatorid: UUID,
    @SerializedName("created") val created: DateTimeTz,
    @SerializedName("inputtype") val inputType: InputType? = null
) : Parcelable
