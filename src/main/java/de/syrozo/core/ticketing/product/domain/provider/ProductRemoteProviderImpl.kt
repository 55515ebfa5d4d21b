/*
 * Fetches products and product mappings from ProductApi, each as a cold flow that calls the API
 * once per collection. products and productsMappings hand that emission to the state() extension,
 * while forceLoadProduct builds the State values itself.
 */
package de.syrozo.core.ticketing.product.domain.provider

import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.ProductMappings
import de.torvero.common.util.state
import de.syrozo.core.ticketing.product.domain.webservice.ProductApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class ProductRemoteProviderImpl @Inject constructor(
    private val api: ProductApi,
) : ProductRemoteProvider {
    override fun products(): Flow<State<List<Product>>> {
        return flow {
            emit(api.getProducts())
        }.state()
    }

    // Emits loading first, then the loaded products as idle, or the error on failure.
    override suspend fun forceLoadProduct(): Flow<State<List<Product>>> {
        return flow {
            emit(api.getProducts())
        }.map { State.idle(it) }
            .catch { e -> emit(State.error(e)) }
            .onStart { emit(State.loading()) }
    }

    override fun productsMappings(): Flow<State<List<ProductMappings>>> {
        return flow {
            emit(api.getProductMappings())
        }.state()
    }
}
