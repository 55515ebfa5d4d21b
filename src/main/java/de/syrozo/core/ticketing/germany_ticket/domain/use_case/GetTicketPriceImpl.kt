/*
 * Implements the price use case by delegating to the injected purchase option repository.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.torvero.common.data.State
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseOptionRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetTicketPriceImpl @Inject constructor(
    val purchaseOptionRepository: PurchaseOptionRepository
) : GetTicketPrice {

    override suspend fun invoke(): Flow<State<Int?>> {
        // Returns the repository flow unchanged, with no mapping or filtering here.
        return purchaseOptionRepository.price()
    }
}
