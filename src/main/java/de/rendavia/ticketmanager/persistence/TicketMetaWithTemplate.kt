/*
 * Holds a ticket's validity times, security flags, template and barcode bytes as one value. As in
 * TicketEntity, equals and hashCode are written by hand so that aztecCode is compared by content.
 * Every property takes part in equality, and template is non-null here, unlike in the entity.
 */
package de.rendavia.ticketmanager.persistence

import java.time.Instant

data class TicketMetaWithTemplate(
    val ticketId: String,
    val validFrom: Instant,
    val validUntil: Instant,
    val displayableUntil: Instant?,
    val timeOfPurchase: Instant,
    val ticketSecurityEnabled: Boolean,
    val ticketSecurityFallback: Boolean,
    val template: String,
    val aztecCode: ByteArray?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TicketMetaWithTemplate

        if (ticketId != other.ticketId) return false
        if (validFrom != other.validFrom) return false
        if (validUntil != other.validUntil) return false
        if (displayableUntil != other.displayableUntil) return false
        if (timeOfPurchase != other.timeOfPurchase) return false
        if (ticketSecurityEnabled != other.ticketSecurityEnabled) return false
        if (ticketSecurityFallback != other.ticketSecurityFallback) return false
        if (template != other.template) return false
        // Two null arrays are equal, and a null array and a non-null one are not; otherwise
        // contentEquals compares the bytes.
        if (aztecCode != null) {
            if (other.aztecCode == null) return false
            if (!aztecCode.contentEquals(other.aztecCode)) return false
        } else if (other.aztecCode != null) return false

        return true
    }

    /**
     * Combines every field in the same order as equals, multiplying by 31 at each step. Equal
     * objects therefore hash identically, because contentHashCode follows the array's bytes.
     */
    override fun hashCode(): Int {
        var result = ticketId.hashCode()
        result = 31 * result + validFrom.hashCode()
        result = 31 * result + validUntil.hashCode()
        result = 31 * result + (displayableUntil?.hashCode() ?: 0)
        result = 31 * result + timeOfPurchase.hashCode()
        result = 31 * result + ticketSecurityEnabled.hashCode()
        result = 31 * result + ticketSecurityFallback.hashCode()
        // template is non-null, so it needs no null fallback, unlike displayableUntil and
        // aztecCode.
        result = 31 * result + template.hashCode()
        result = 31 * result + (aztecCode?.contentHashCode() ?: 0)
        return result
    }
}
