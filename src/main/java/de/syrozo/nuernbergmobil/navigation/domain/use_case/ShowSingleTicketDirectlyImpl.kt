/*
 * Reloads the products, then waits for the first product whose id matches either of two fixed
 * single-ticket ids. It wraps that product, with its derived quantities, in a purchase option and
 * hands it to the callback.
 */
package de.syrozo.nuernbergmobil.navigation.domain.use_case

import de.torvero.common.config.CompileConfig
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.toQuantities
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take

class ShowSingleTicketDirectlyImpl @Inject constructor(
    private val productRepository: ProductRepository,
    @Suppress("UNUSED_PARAMETER") compileConfig: CompileConfig,
) : ShowSingleTicketDirectly {

    override suspend fun invoke(navigateToTicket: suspend (PurchaseOption) -> Unit) {
        productRepository.reload()
        // Null emissions are skipped and take(1) stops collection after the first match. The
        // callback therefore runs at most once, and invoke returns only after a match or when the
        // flow ends without one.
        productRepository.findProductById { it == "EinzelfahrkarteErwachsener_direkt_p2"
                || it == "Einzelfahrkarte_direkt_p2" }
            .filterNotNull()
            .take(1)
            .collect { product ->
                navigateToTicket(
                    PurchaseOption(
                        product = product,
                        quantities = product.toQuantities(),
                    )
                )
            }
    }
}
