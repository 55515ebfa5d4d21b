/*
 * Holds an absence text and an on/off flag that Gson maps from JSON keys.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

data class AbsenceNote(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("isenabled")
        val isEnabled: Boolean = false)
