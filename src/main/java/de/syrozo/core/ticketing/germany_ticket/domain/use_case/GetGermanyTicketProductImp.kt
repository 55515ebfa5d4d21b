/*
 * Maps the repository's product stream to the first product passing isNormalGermanyTicket,
 * skipping states where isIdle is false.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.torvero.common.data.entity.Product
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class GetGermanyTicketProductImp @Inject constructor(
    private val productRepository: ProductRepository
) : GetGermanyTicketProduct {
    override suspend fun invoke(): Flow<Product?> {
        return productRepository
            .products()
            .filter { it.isIdle() }
            .map {
                // Null data, an empty list or no match each yield null; of several matches, list
                // order picks the first.
                it.data?.firstOrNull { product ->
                    product.isNormalGermanyTicket()
                }
            }
    }
}
