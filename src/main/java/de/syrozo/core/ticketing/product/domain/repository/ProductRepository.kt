/*
 * Declares access to the product list as flows of State, where DataStrategy defaults to CACHE,
 * together with a separately seeded list, a lookup by a predicate on product id, and replacement
 * of a single product.
 */
package de.syrozo.core.ticketing.product.domain.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.vehicle.data.entity.DataStrategy
import kotlinx.coroutines.flow.Flow

interface ProductRepository {

    suspend fun products(dataStrategy: DataStrategy = DataStrategy.CACHE): Flow<State<List<Product>>>

    suspend fun forceLoadProduct(): Flow<State<List<Product>>>

    suspend fun reload(dataStrategy: DataStrategy = DataStrategy.CACHE)

    suspend fun prepareState(productList: List<Product>)

    suspend fun findProductById(isEqual: (String) -> Boolean): Flow<Product?>

    suspend fun updateProduct(oldProduct: Product, newProduct: Product)

}
