/*
 * Document type enum; Gson writes pdf as the JSON string "pdf".
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

/**
 * Values: pdf
 */
enum class DocumentTypeEnum(val value: kotlin.String){

    @SerializedName(value = "pdf")
    pdf("pdf");

}
