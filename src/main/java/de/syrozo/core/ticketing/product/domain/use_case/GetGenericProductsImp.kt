/*
 * Adapts the repository's product stream for the generic list: every emitted state is mapped so
 * that, when it carries data, the list is filtered before reaching callers.
 */
package de.syrozo.core.ticketing.product.domain.use_case

import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Filtering runs inside the flow map, so it is reapplied to each emission, and a null list stays
 * null through the safe call.
 */
class GetGenericProductsImp @Inject constructor(
    private val productRepository: ProductRepository,
) : GetGenericProducts {
    // Germany ticket products are left out of the generic product list
    override suspend fun invoke(dataStrategy: DataStrategy): Flow<State<List<Product>?>> =
        productRepository.products(dataStrategy).map { products: State<List<Product>?> ->
            products.mapDataIfPresent { products: List<Product>? ->
                products?.filterNot { it.isGermanyTicketCategory() }
            }
        }
}
