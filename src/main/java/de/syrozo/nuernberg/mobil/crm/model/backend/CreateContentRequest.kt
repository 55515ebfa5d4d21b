/*
 * Request body that pairs a group id with its content parts and an optional cloakid.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import java.util.UUID

data class CreateContentRequest (
    val groupid: UUID,
    val parts: Array<CreateContentPartRequest>,
    val cloakid: UUID? = null

)
