/*
 * Defines the Room row stored in the tickets table, with one row per ticket, and gives it equals
 * and hashCode that compare the aztecCode bytes by content. A data class's generated equals
 * compares array properties by reference, so two rows holding the same barcode bytes would
 * otherwise never be equal. The hand-written pair keeps equals and hashCode consistent for use in
 * sets, maps and list diffs.
 */
package de.rendavia.ticketmanager.persistence

import androidx.room.Entity
import java.math.BigDecimal
import java.time.Instant

/**
 * The key combines backend and ticketId, so the same ticketId can be stored once for each backend.
 */
@Entity(tableName = "tickets", primaryKeys = ["backend", "ticketId"])
internal data class TicketEntity(
    val backend: String,
    val ticketId: String,
    val customerCode: String,
    val purchaseId: String,
    val title: String,
    val description: String,
    val validFrom: Instant,
    val validUntil: Instant,
    val displayableUntil: Instant?,
    val purchaseTime: Instant,
    val price: BigDecimal?,
    val currency: String?,
    val vat: BigDecimal?,
    val ticketSecurityEnabled: Boolean,
    val ticketSecurityFallback: Boolean,
    val deviceId: String?,
    val template: String?,
    val aztecCode: ByteArray?,
) {
    // price, currency, vat and deviceId are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TicketEntity

        if (backend != other.backend) return false
        if (ticketId != other.ticketId) return false
        if (customerCode != other.customerCode) return false
        if (purchaseId != other.purchaseId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (validFrom != other.validFrom) return false
        if (validUntil != other.validUntil) return false
        if (displayableUntil != other.displayableUntil) return false
        if (purchaseTime != other.purchaseTime) return false
        if (ticketSecurityEnabled != other.ticketSecurityEnabled) return false
        if (ticketSecurityFallback != other.ticketSecurityFallback) return false
        if (template != other.template) return false
        // If both arrays are null, the entities count as equal; if only one is null, they are
        // unequal; otherwise the bytes are compared one by one.
        if (aztecCode != null) {
            if (other.aztecCode == null) return false
            if (!aztecCode.contentEquals(other.aztecCode)) return false
        } else if (other.aztecCode != null) return false

        return true
    }

    /**
     * This uses the same fields as equals, so equal entities always hash the same. For example,
     * two rows that differ only in price produce identical hashes, and contentHashCode agrees with
     * contentEquals.
     */
    override fun hashCode(): Int {
        var result = backend.hashCode()
        result = 31 * result + ticketId.hashCode()
        result = 31 * result + customerCode.hashCode()
        result = 31 * result + purchaseId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + validFrom.hashCode()
        result = 31 * result + validUntil.hashCode()
        // A null displayableUntil adds 0, so two rows with null there hash alike.
        result = 31 * result + (displayableUntil?.hashCode() ?: 0)
        result = 31 * result + purchaseTime.hashCode()
        result = 31 * result + ticketSecurityEnabled.hashCode()
        result = 31 * result + ticketSecurityFallback.hashCode()
        result = 31 * result + (template?.hashCode() ?: 0)
        result = 31 * result + (aztecCode?.contentHashCode() ?: 0)
        return result
    }
}
