package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

/**
 * Asks for the absence note of one group type, by its value ("service", "feedback").
 */
data class SetAbsenceNoteRequest(
    @SerializedName("grouptype") val groupType: String
)
