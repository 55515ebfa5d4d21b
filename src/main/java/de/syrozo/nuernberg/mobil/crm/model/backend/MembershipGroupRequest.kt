/*
 * Request body with one non-null UUID, written by Gson under the key "groupid".
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class MembershipGroupRequest(

    @SerializedName("groupid")
    val groupId: UUID

)
