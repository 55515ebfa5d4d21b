/*
 * Storage file variants; Gson maps each constant by its @SerializedName string, and value holds
 * the same string for other code.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName

enum class StorageFileType(val value: String) {
    @SerializedName("original")
    original("original"),

    @SerializedName("large")
    large("large"),

    @SerializedName("medium")
    medium("medium")
}
