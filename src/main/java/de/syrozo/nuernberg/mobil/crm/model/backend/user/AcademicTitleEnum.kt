/*
 * Academic titles a user may hold, which Gson reads and writes as lowercase strings.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.user

import com.google.gson.annotations.SerializedName

enum class AcademicTitleEnum(val value: String) {
    @SerializedName("dr")
    dr("dr"),
    @SerializedName("prof")
    prof("prof"),
}
