/*
 * Gson request fragment that picks the lastcontent projection, which stays null unless a value is
 * given.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

data class SearchGroupRequestProjection(

    @field:SerializedName("lastcontent")
    val lastcontent: LastContentProjectionEnum? = null
)
