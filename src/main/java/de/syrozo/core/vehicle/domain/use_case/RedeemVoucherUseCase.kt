/*
 * Contract for redeeming a voucher with a provider, streaming an integer result.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Provider
import kotlinx.coroutines.flow.Flow

interface RedeemVoucherUseCase {
    operator fun invoke(voucherId: String, provider: Provider): Flow<Int>
}
