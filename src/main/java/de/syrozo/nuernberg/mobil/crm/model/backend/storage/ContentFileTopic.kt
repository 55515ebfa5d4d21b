/*
 * Open base for topics, exposing a nullable UUID id that subclasses may override.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import java.util.UUID

open class ContentFileTopic {
    open val id: UUID? = null
}
