/*
 * Group filter that selects by an optional UUID under the key "id".
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class SearchContentRequestGroup(

    @SerializedName("id")
    val id: UUID? = null

)
