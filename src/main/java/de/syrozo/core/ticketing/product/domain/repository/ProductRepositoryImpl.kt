/*
 * Keeps product lists in two state flows. productsChannel is filled by a background collector of
 * the remote provider's product stream, while products holds a snapshot set only by prepareState.
 * DataStrategy decides whether that collector is restarted, and lookups and updates work on the
 * latest idle list in productsChannel.
 */
package de.syrozo.core.ticketing.product.domain.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.ticketing.product.domain.provider.ProductRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class ProductRepositoryImpl @Inject constructor(
    private val remoteProvider: ProductRemoteProvider
) : ProductRepository {

    /**
     * The collector job is launched in its own scope on Dispatchers.Default, so it keeps running
     * after the calling coroutine ends, until it is cancelled here.
     */
    private var productJob: Job? = null

    internal val productsChannel = MutableStateFlow<State<List<Product>>?>(null)
    private val products = MutableStateFlow<State<List<Product>>?>(null)

    override suspend fun products(dataStrategy: DataStrategy): Flow<State<List<Product>>> {
        if (dataStrategy == DataStrategy.IGNORE) {
            // IGNORE skips any reload and yields only the first non-null snapshot; if prepareState
            // was never called, the flow waits.
            return products.filterNotNull().take(1)
        }
        reload(dataStrategy)
        // This flow does not complete: productsChannel is a state flow, so collectors receive
        // every later state until they cancel.
        return productsChannel.filterNotNull()
    }

    override suspend fun forceLoadProduct(): Flow<State<List<Product>>> {
        return remoteProvider.forceLoadProduct()
    }

    override suspend fun reload(dataStrategy: DataStrategy) {
        if (dataStrategy == DataStrategy.LATEST || productsChannel.value == null) {
            internalReload(true)
        } else {
            internalReload(false)
        }
    }

    private fun internalReload(force: Boolean) {
        // The collector is relaunched when forced, when no job exists, or when the last state is
        // an error or missing; otherwise the running collector is reused.
        if ((force || productJob == null)
            || (productsChannel.value?.isError == true
                    || productsChannel.value == null)
        ) {
            productJob?.cancel()
            productJob =
                CoroutineScope(Dispatchers.Default).launch {
                    remoteProvider.products().collect { productState ->
                        productsChannel.value = productState
                    }
                }
        }
    }

    override suspend fun prepareState(productList: List<Product>) {
        products.value = State.idle(productList)
    }

    override suspend fun findProductById(isEqual: (String) -> Boolean): Flow<Product?> =
        productsChannel.filterNotNull().filter { it.isIdle }
            .map { products -> products.data?.find { product -> isEqual(product.id) } }
            .catch {
                // An exception from upstream or from isEqual ends the stream with a single null
                // instead of propagating.
                emit(null)
            }

    override suspend fun updateProduct(oldProduct: Product, newProduct: Product) {
        if (productsChannel.value?.isIdle == true) {

            productsChannel.value?.data?.let { items ->
                val updateableIndex = items.indexOfFirst { it == oldProduct }
                if (updateableIndex != -1) {
                    val products =
                        items.toMutableList().apply { this[updateableIndex] = newProduct }.toList()
                    productsChannel.emit(State.Idle(products))
                }
            }

        }
    }
}
