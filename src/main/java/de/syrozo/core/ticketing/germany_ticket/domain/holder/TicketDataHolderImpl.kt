/*
 * Holds the ticket details in a single MutableStateFlow: each setter copies the current TicketData
 * with one field replaced, and ticketData() hands out that flow. Setters may be called in any
 * order, and fields never set stay null.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.holder

import de.torvero.common.data.entity.LegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.model.GermanyTicketUserInformation
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class TicketDataHolderImpl @Inject constructor() : TicketDataHolder {

    private val state = MutableStateFlow(TicketData())

    override fun setValidFrom(validFrom: LocalDateTime) {
        // update retries the copy if another thread changed the state meanwhile, so concurrent
        // setters on different fields keep each other's values.
        state.update { it.copy(validFrom = validFrom) }
    }

    override fun setOwner(owner: GermanyTicketUserInformation) {
        state.update { it.copy(owner = owner) }
    }

    override fun setLegalGuardian(legalGuardian: LegalGuardian) {
        state.update { it.copy(legalGuardian = legalGuardian) }
    }

    override fun setIban(iban: String) {
        state.update { it.copy(iban = iban) }
    }

    override fun setHasProfilePicture(hasProfilePicture: Boolean) {
        state.update { it.copy(hasProfilePicture = hasProfilePicture) }
    }

    override fun ticketData(): Flow<TicketData> {
        // StateFlow skips values equal to the current one, so setting a field to its present value
        // emits nothing new.
        return state
    }

}
