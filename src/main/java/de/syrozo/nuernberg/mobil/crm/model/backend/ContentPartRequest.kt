/*
 * Holds one content part as exchanged with the backend, and Gson maps its lowercase JSON keys onto
 * camel-case properties through SerializedName. Only version, type and allDay lack defaults, so
 * every other field may be omitted and then stays null.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soywiz.klock.DateTimeTz
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * Parcelize generates the Parcelable writing and reading from the primary constructor's
 * properties.
 */
@Parcelize
data class ContentPartRequest
constructor(
    val version: Int,
    val type: String,
    val value: String? = null,

    @SerializedName("imageid") val imageId: UUID? = null,
    @SerializedName("starttime") val startTime: DateTimeTz? = null,
    @SerializedName("endtime") val endTime: DateTimeTz? = null,
    @SerializedName("allday") val allDay: Boolean,

    val id: UUID? = null,
    @SerializedName("vouchertype") val voucherType: VoucherTypeEnum? = null,
    @SerializedName("vouchercode") val voucherCode: String? = null,
    @SerializedName("fileid") val fileId: UUID? = null,
    val path: String? = null,
    val text: String? = null,
    @SerializedName("options") val options: List<SelectOption>? = null,
    @SerializedName("selectedoptionids") val selectedOptionIds: List<UUID>? = null
) : Parcelable
