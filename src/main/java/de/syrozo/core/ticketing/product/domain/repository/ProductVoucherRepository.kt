/*
 * Declares redeeming a voucher code, returning a flow of State that wraps the resulting
 * ProductVoucher.
 */
package de.syrozo.core.ticketing.product.domain.repository

import de.torvero.common.data.State
import de.syrozo.core.ticketing.ticket.data.entity.ProductVoucher
import kotlinx.coroutines.flow.Flow

interface ProductVoucherRepository {

    fun redeemVoucher(
        voucher: String,
    ): Flow<State<ProductVoucher>>

}
