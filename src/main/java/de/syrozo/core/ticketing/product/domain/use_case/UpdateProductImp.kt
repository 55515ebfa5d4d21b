/*
 * Implements the product update by delegating straight to the injected repository, passing the old
 * and new products unchanged and in the same order.
 */
package de.syrozo.core.ticketing.product.domain.use_case

import de.torvero.common.data.entity.Product
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository
import javax.inject.Inject

class UpdateProductImp @Inject constructor(
    private val productRepository: ProductRepository,
) : UpdateProduct {
    override suspend fun invoke(oldProduct: Product, newProduct: Product) {
        productRepository.updateProduct(oldProduct, newProduct)
    }
}
