/*
 * Contract for filling in ticket details one field at a time and observing them together; each
 * setter names one TicketData field, and ticketData() supplies the combined snapshots.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.holder

import de.torvero.common.data.entity.LegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.model.GermanyTicketUserInformation
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

interface TicketDataHolder {
    fun setValidFrom(validFrom: LocalDateTime)
    fun setOwner(owner: GermanyTicketUserInformation)
    fun setLegalGuardian(legalGuardian: LegalGuardian)
    fun setIban(iban: String)
    fun setHasProfilePicture(hasProfilePicture: Boolean)

    fun ticketData(): Flow<TicketData>
}
