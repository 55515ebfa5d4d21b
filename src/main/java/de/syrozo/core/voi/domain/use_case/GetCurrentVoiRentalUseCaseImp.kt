/*
 * Follows aggregation updates for the VOI provider and, for each update, switches to the detail
 * flow of the last current rental. Because flatMapConcat collects each inner flow to completion
 * before taking the next aggregation, a detail flow that never completes holds later updates back.
 */
package de.syrozo.core.voi.domain.use_case

import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate
import de.syrozo.core.vehicle.domain.use_case.GetRentalDetailsUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class GetCurrentVoiRentalUseCaseImp @Inject constructor(
    private val getAggregationUpdate: GetAggregationUpdate,
    private val getRentalDetailsUseCase: GetRentalDetailsUseCase,
) : GetCurrentVoiRentalUseCase {
    override fun invoke(): Flow<Result<Rental?>> {
        // A failed aggregation turns into one failure emission, and a null aggregation or an empty
        // rental list turns into one success holding null.
        return getAggregationUpdate(VehicleProvider.VOI)
            .flatMapConcat { aggResult ->
                val lastRental = aggResult.getOrElse { e ->
                    return@flatMapConcat flow<Result<Rental?>> { emit(Result.failure(e)) }
                }?.currentRentals?.lastOrNull()
                    ?: return@flatMapConcat flow<Result<Rental?>> { emit(Result.success(null)) }
                // The last element of currentRentals is used; for rentals [A, B], only the details
                // of B are requested.
                getRentalDetailsUseCase.invoke(lastRental.id)
            }
    }
}
