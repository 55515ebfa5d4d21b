/*
 * Implements RedeemVoucher by passing the voucher code straight to
 * ProductVoucherRepository.redeemVoucher and returning its Flow unchanged.
 */
package de.syrozo.core.ticketing.ticket.domain.use_case

import de.syrozo.core.ticketing.product.domain.repository.ProductVoucherRepository
import javax.inject.Inject

class RedeemVoucherImpl @Inject constructor(
    private val productVoucherRepository: ProductVoucherRepository
) : RedeemVoucher {
    override suspend operator fun invoke(voucher: String) = productVoucherRepository.redeemVoucher(voucher)
}
