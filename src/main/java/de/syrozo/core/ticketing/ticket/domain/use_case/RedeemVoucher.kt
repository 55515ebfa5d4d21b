/*
 * Use case contract: redeem a voucher code, emitting State-wrapped ProductVoucher results as a
 * Flow.
 */
package de.syrozo.core.ticketing.ticket.domain.use_case

import de.torvero.common.data.State
import de.syrozo.core.ticketing.ticket.data.entity.ProductVoucher
import kotlinx.coroutines.flow.Flow

interface RedeemVoucher {
    public suspend operator fun invoke(voucher: String) : Flow<State<ProductVoucher>>
}
