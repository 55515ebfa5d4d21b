/*
 * Serves vehicle rental data from a web API as coroutine flows. A collector started at
 * construction refetches the aggregation whenever a reload is requested or the login state
 * changes, and stores each result in a state flow that aggregation() exposes with its initial null
 * filtered out. Voucher redemption and problem reports each make one API call per collection.
 */
package de.syrozo.core.vehicle.data.repository

import de.torvero.common.data.State
import de.torvero.common.repository.AuthRepository
import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.Provider
import de.torvero.common.vehicle.data.entity.RedeemVoucherResponse
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.vehicle.data.webservice.VehicleRentalApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class VehicleRepositoryImpl @Inject constructor(
    private val api: VehicleRentalApi,
    private val authRepository: AuthRepository,
) : VehicleRepository {

    private val reloadAggregations = MutableSharedFlow<Unit>()

    internal val aggregationsFlow = MutableStateFlow<Result<Aggregation>?>(null)

    init {
        // calculate whenever a reload is requested or logged in state has been changed.
        CoroutineScope(Dispatchers.Default).launch {
            // combine emits only once both sources have emitted, so nothing is fetched until
            // reloadAggregation has been called and loginState has produced a value; flatMapConcat
            // runs fetches one at a time.
            combine(reloadAggregations, authRepository.loginState()) { _, _ -> Unit }
                .flatMapConcat { getCurrentAggregation() }
                .collect { aggregationsFlow.emit(it) }
        }
    }

    override fun aggregation() = aggregationsFlow.filterNotNull()

    override suspend fun reloadAggregation() {
        reloadAggregations.emit(Unit)
    }

    /**
     * Wrapping API exceptions in Result.failure keeps the combined collector alive after a failed
     * fetch.
     */
    override fun getCurrentAggregation() =
        flow { emit(api.getAggregations()) }
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }

    override fun redeemVoucher(
        voucherId: String,
        provider: Provider
    ): Flow<RedeemVoucherResponse> = flow {
        emit(api.redeemVoucher(voucherId, provider))
    }

    override suspend fun reportProblem(
        rentalId: String,
        details: String,
        reason: String,
        email: String,
        provider: VehicleProvider
    ): Flow<State<Unit>> = flow {
        // Collectors see loading first, then idle once the call returns, or error if it throws.
        api.reportProblem(rentalId, details, reason, email, provider)
        emit(Unit)
    }.map { State.idle(it) }
        .catch { emit(State.error(it)) }
        .onStart { emit(State.loading()) }
}
