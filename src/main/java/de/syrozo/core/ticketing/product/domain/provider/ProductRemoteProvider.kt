/*
 * Declares the remote source of products and product mappings, each delivered as a flow of
 * State-wrapped lists, with forceLoadProduct as a separate product-loading path.
 */
package de.syrozo.core.ticketing.product.domain.provider

import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.ProductMappings
import kotlinx.coroutines.flow.Flow

interface ProductRemoteProvider {
    fun products(): Flow<State<List<Product>>>
    suspend fun forceLoadProduct(): Flow<State<List<Product>>>
    fun productsMappings(): Flow<State<List<ProductMappings>>>
}
