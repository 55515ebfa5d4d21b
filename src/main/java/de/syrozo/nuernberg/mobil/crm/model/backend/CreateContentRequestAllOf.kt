/*
 * Holds the same parts and optional cloakid as CreateContentRequest, but without the group id.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import java.util.UUID

data class CreateContentRequestAllOf (
    val parts: Array<CreateContentPartRequest>,
    val cloakid: UUID? = null

)
