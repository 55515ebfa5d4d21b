/*
 * Buys a ticket as a cold Flow, so nothing runs until it is collected. It waits for the first
 * non-null product and writes the product, photo, date, name, birthday, SEPA payment, guardian and
 * both check flags into purchaseOptionRepository. It then calls purchaseRepository.buy(), which
 * takes no arguments, and reloads tickets on every response. The option setters always finish
 * before buy() starts.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.torvero.common.data.entity.LegalGuardian
import de.torvero.common.data.util.toDate
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.ticketing.germany_ticket.domain.model.GermanyTicketUserInformation
import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseOptionRepository
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseRepository
import de.syrozo.core.ticketing.ticket.data.entity.BuyResponse
import de.syrozo.core.ticketing.ticket.data.repository.TicketRepository

import java.time.LocalDateTime

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class BuyTicketImpl @Inject constructor(
    private val getGermanyTicketProduct: GetGermanyTicketProduct,
    private val purchaseOptionRepository: PurchaseOptionRepository,
    private val purchaseRepository: PurchaseRepository,
    private val ticketRepository: TicketRepository
) : BuyTicket {

    override suspend fun invoke(
        userInformation: GermanyTicketUserInformation,
        legalGuardian: LegalGuardian?,
        paymentInformation: PaymentInformation,
        validityDate: LocalDateTime,
        image: String?,
        checkSimilar: Boolean,
        checkOpen: Boolean
    ): Flow<BuyResponse> {
        // filterNotNull skips null emissions. take(1) then cancels the product flow after the
        // first product, so later emissions cannot start a second purchase.
        return getGermanyTicketProduct()
            .filterNotNull()
            .take(1)
            .map { selectedProduct ->
                purchaseOptionRepository.selectProduct(selectedProduct)
                purchaseOptionRepository.changePhoto(image)
                // The LocalDateTime is converted with toDate before it is stored.
                purchaseOptionRepository.changeDate(validityDate.toDate())
                purchaseOptionRepository.changeFirstName(userInformation.name)
                purchaseOptionRepository.changeLastName(userInformation.lastName)
                purchaseOptionRepository.changeBirthday(userInformation.birthdate)
                purchaseOptionRepository.selectSepa(paymentInformation)
                purchaseOptionRepository.changeLegalGuardian(legalGuardian)
                purchaseOptionRepository.changeCheckSimilarOrders(checkSimilar)
                purchaseOptionRepository.changeCheckOpenOrders(checkOpen)
            }
            .flatMapConcat {
                purchaseRepository.buy()
                    .onEach {
                        // The LATEST reload runs for each BuyResponse before that response reaches
                        // the collector.
                        ticketRepository.reload(DataStrategy.LATEST)
                    }
            }
    }
}
