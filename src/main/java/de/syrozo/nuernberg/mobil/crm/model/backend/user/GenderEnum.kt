/*
 * Gender choices for a user profile; Gson reads and writes each as its lowercase name, which value
 * also holds.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.user

import com.google.gson.annotations.SerializedName

enum class GenderEnum(val value: String) {
    @SerializedName("male")
    male("male"),
    @SerializedName("female")
    female("female"),
    @SerializedName("diverse")
    diverse("diverse"),
    @SerializedName("notspecified")
    notspecified("notspecified"),
}
