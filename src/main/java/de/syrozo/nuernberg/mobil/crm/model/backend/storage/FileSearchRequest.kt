/*
 * File search request that combines a topic query with paging.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName

/**
 * If no paging is passed, it starts at page 0 with 25 results per page.
 */
data class FileSearchRequest(
    @SerializedName("paging")
    val paging: Paging? = Paging(0,25),
    @SerializedName("topicquery")
    val topicquery: Topicquery? = null
)
