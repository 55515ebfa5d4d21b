/*
 * Suspending use case contract for replacing an old product with a new one.
 */
package de.syrozo.core.ticketing.product.domain.use_case

import de.torvero.common.data.entity.Product

interface UpdateProduct {
    suspend operator fun invoke(
        oldProduct: Product,
        newProduct: Product
    )
}
