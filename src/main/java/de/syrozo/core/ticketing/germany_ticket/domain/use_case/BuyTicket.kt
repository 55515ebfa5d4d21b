/*
 * Contract for a suspending purchase use case whose result is a Flow of BuyResponse values.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.torvero.common.data.entity.LegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.model.GermanyTicketUserInformation
import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation
import de.syrozo.core.ticketing.ticket.data.entity.BuyResponse

import java.time.LocalDateTime

import kotlinx.coroutines.flow.Flow

interface BuyTicket {
    /**
     * Both checkSimilar and checkOpen default to true, so a caller that omits them gets true. Both
     * legalGuardian and image may be passed as null.
     */
    suspend operator fun invoke(
        userInformation: GermanyTicketUserInformation,
        legalGuardian: LegalGuardian?,
        paymentInformation: PaymentInformation,
        validityDate: LocalDateTime,
        image: String?,
        checkSimilar: Boolean = true,
        checkOpen: Boolean = true
    ): Flow<BuyResponse>
}
