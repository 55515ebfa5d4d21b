/*
 * Single-constant enum that Gson writes and reads as the JSON string "all".
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

enum class LastContentProjectionEnum (val value: String) {

    @SerializedName("all")
    all("all");
}
