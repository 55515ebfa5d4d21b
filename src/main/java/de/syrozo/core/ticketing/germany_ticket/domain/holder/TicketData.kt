/*
 * Immutable snapshot of the ticket details gathered so far; each field starts as null, meaning not
 * yet set, and changes only through copies.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.holder

import de.torvero.common.data.entity.LegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.model.GermanyTicketUserInformation
import java.time.LocalDateTime

data class TicketData(
    val validFrom: LocalDateTime? = null,
    val owner: GermanyTicketUserInformation? = null,
    val legalGuardian: LegalGuardian? = null,
    val iban: String? = null,
    val hasProfilePicture: Boolean? = null,
)
