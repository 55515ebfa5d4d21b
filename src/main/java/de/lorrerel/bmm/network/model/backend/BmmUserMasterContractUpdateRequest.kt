/*
 * Gson request body pairing a master-contract user id with the status to set.
 */
package de.lorrerel.bmm.network.model.backend

import com.google.gson.annotations.SerializedName

data class BmmUserMasterContractUpdateRequest(
        @SerializedName("id")
        val masterContractUserId: String? = null,
        @SerializedName("status")
        val bmmStatus: BmmStatus? = null
)
