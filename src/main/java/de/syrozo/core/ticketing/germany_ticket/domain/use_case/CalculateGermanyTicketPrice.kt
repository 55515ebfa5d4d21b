/*
 * Declares a suspend operator returning Unit that takes the same inputs as BuyTicketImpl.invoke.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.torvero.common.data.entity.LegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.model.GermanyTicketUserInformation
import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation

import java.time.LocalDateTime

interface CalculateGermanyTicketPrice {
    suspend operator fun invoke(
        userInformation: GermanyTicketUserInformation,
        legalGuardian: LegalGuardian?,
        paymentInformation: PaymentInformation,
        validityDate: LocalDateTime,
        image: String?,
        checkSimilar: Boolean = true,
        checkOpen: Boolean = true
    )
}
