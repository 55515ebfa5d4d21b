/*
 * Declares a use case that finds a single-ticket product and passes it to a navigation callback.
 */
package de.syrozo.nuernbergmobil.navigation.domain.use_case

import de.torvero.common.data.entity.PurchaseOption

interface ShowSingleTicketDirectly {
    suspend operator fun invoke(navigateToTicket: suspend (PurchaseOption) -> Unit)
}
