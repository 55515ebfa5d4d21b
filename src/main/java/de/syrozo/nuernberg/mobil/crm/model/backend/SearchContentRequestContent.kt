/*
 * Content filter whose optional "created" criterion Gson nests under that key.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

data class SearchContentRequestContent(

    @SerializedName("created")
    val created: DateSearch? = null

)
