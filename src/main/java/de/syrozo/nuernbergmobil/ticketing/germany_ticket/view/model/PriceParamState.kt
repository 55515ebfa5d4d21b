package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.torvero.common.data.entity.LegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.model.GermanyTicketUserInformation
import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation
import de.syrozo.core.ticketing.germany_ticket.domain.model.UserImage
import java.time.LocalDateTime

/**
 * State of the parameters for the price request.
 *
 * @property germanyTicketUserInformation Specialized user information for SeasonTicket. May be null.
 * @property paymentInformation Payment information. May be null.
 * @property validFrom Valid date from as [LocalDateTime]. May be null.
 * @property legalGuardian Legal guardian as [LegalGuardian]. May be null if not required.
 * @property userImage User image as [UserImage]. May be null if not required.
 * @property checkSimilarOrder Flag to check the eligibility for SeasonTicket similar order.
 * @property checkOpenOrder Flag to check if there is an open order for SeasonTicket.
 */
data class PriceParamState(
    val germanyTicketUserInformation: GermanyTicketUserInformation? = null,
    val paymentInformation: PaymentInformation? = null,
    val validFrom: LocalDateTime? = null,
    val legalGuardian: LegalGuardian? = null,
    val userImage: UserImage? = null,
    val checkSimilarOrder: Boolean = false,
    val checkOpenOrder: Boolean = false
)
