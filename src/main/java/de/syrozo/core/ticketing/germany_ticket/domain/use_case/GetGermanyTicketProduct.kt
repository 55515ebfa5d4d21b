/*
 * Contract for a flow of the Germany ticket product, which may be null.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.torvero.common.data.entity.Product
import kotlinx.coroutines.flow.Flow

interface GetGermanyTicketProduct {

    suspend operator fun invoke(): Flow<Product?>
}
