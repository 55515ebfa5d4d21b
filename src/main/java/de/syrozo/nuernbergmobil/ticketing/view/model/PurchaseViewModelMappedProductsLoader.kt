/*
 * Fetches generic products from the view model and writes every state they produce into
 * mappedProducts. load suspends until the product flow completes.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.vehicle.data.entity.DataStrategy

internal class PurchaseViewModelMappedProductsLoader(
    private val routeCatalog: Boolean,
    private val viewModel: PurchaseViewModel,
) {
    suspend fun load() {
        // A route catalog requests products with DataStrategy.IGNORE, and any other case uses
        // DataStrategy.CACHE.
        viewModel
            .getGenericProducts(if (routeCatalog) DataStrategy.IGNORE else DataStrategy.CACHE)
            .collect(PurchaseViewModelMappedProductsCollector(viewModel))
    }
}
