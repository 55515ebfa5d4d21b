/*
 * Redeems a voucher through the vehicle repository and maps each response to its minutesAdded
 * count. For each count, it suspends on refreshing aggregations before the value passes
 * downstream.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Provider
import de.syrozo.core.vehicle.data.repository.VehicleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class RedeemVoucherUseCaseImp @Inject constructor(
    private val vehicleRepository: VehicleRepository,
    private val refreshAggregationsUseCase: RefreshAggregationsUseCase
) : RedeemVoucherUseCase {
    override fun invoke(voucherId: String, provider: Provider): Flow<Int> {
        return vehicleRepository.redeemVoucher(voucherId, provider)
            .map { it.minutesAdded }
            .onEach {
                // Runs before the collector sees the count, and if it throws, the returned flow
                // fails with that exception.
                refreshAggregationsUseCase()
            }
    }
}
