/*
 * Prepares a Germany Ticket order in the purchase-option repository. It selects the first non-null
 * product from getGermanyTicketProduct, then writes the photo, validity date, holder's name and
 * birthday, SEPA payment data, legal guardian and the similar- and open-order check flags. Nothing
 * is returned; the results stay in the repository. The product is selected first, so a missing
 * product throws before any other field changes.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.torvero.common.data.entity.LegalGuardian
import de.torvero.common.data.util.toDate
import de.syrozo.core.ticketing.germany_ticket.domain.model.GermanyTicketUserInformation
import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseOptionRepository
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.take

class CalculateGermanyTicketPriceImpl @Inject constructor(
    private val getGermanyTicketProduct: GetGermanyTicketProduct,
    private val purchaseOptionRepository: PurchaseOptionRepository,
) : CalculateGermanyTicketPrice {

    override suspend operator fun invoke(
        userInformation: GermanyTicketUserInformation,
        legalGuardian: LegalGuardian?,
        paymentInformation: PaymentInformation,
        validityDate: LocalDateTime,
        image: String?,
        checkSimilar: Boolean,
        checkOpen: Boolean,
    ) {
        // take(1) plus firstOrNull suspends until the first non-null product arrives; if the flow
        // completes without one, the elvis branch throws IllegalStateException.
        getGermanyTicketProduct().filterNotNull().take(1).firstOrNull()?.let {
            purchaseOptionRepository.selectProduct(it)
        } ?: run { throw IllegalStateException("Germany Ticket Product not found") }
        purchaseOptionRepository.changePhoto(image)
        // The LocalDateTime is converted with toDate before the repository stores it.
        purchaseOptionRepository.changeDate(validityDate.toDate())
        purchaseOptionRepository.changeFirstName(userInformation.name)
        purchaseOptionRepository.changeLastName(userInformation.lastName)
        purchaseOptionRepository.changeBirthday(userInformation.birthdate)
        purchaseOptionRepository.selectSepa(paymentInformation)
        purchaseOptionRepository.changeLegalGuardian(legalGuardian)
        purchaseOptionRepository.changeCheckSimilarOrders(checkSimilar)
        purchaseOptionRepository.changeCheckOpenOrders(checkOpen)
    }
}
