/*
 * Response type with no fields, so deserializing it yields an instance that carries no data.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

class AcknowledgeUploadResponse() {

}
