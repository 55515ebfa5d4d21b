/*
 * Declares the vehicle data contract: two aggregation streams, a reload trigger, voucher
 * redemption and problem reporting, with every result except the reload exposed as a Flow.
 */
package de.syrozo.core.vehicle.data.repository

import de.torvero.common.data.State
import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.Provider
import de.torvero.common.vehicle.data.entity.RedeemVoucherResponse
import de.torvero.common.vehicle.data.entity.VehicleProvider
import kotlinx.coroutines.flow.Flow

interface VehicleRepository {
    fun aggregation(): Flow<Result<Aggregation>>
    fun getCurrentAggregation(): Flow<Result<Aggregation>>
    suspend fun reloadAggregation()
    fun redeemVoucher(
        voucherId: String, provider: Provider
    ): Flow<RedeemVoucherResponse>

    /**
     * This function both suspends and returns a Flow, so callers need a coroutine to obtain the
     * Flow before they collect the State result.
     */
    suspend fun reportProblem(
        rentalId: String,
        details: String,
        reason: String,
        email: String,
        provider: VehicleProvider
    ): Flow<State<Unit>>
}
