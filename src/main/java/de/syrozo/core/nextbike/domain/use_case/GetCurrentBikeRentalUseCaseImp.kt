/*
 * Decides which bike rental to show by pairing the VAG_RAD aggregation stream with the
 * clicked-rental id, then switching to that rental's detail stream. A clicked rental wins over the
 * aggregation's last current rental. With neither, one success(null) is emitted. Aggregation
 * failures are dropped through getOrNull rather than passed on.
 */
package de.syrozo.core.nextbike.domain.use_case

import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.data.entity.Rental
import de.syrozo.core.nextbike.data.repository.BikeRentalRepository
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate
import de.syrozo.core.vehicle.domain.use_case.GetRentalDetailsUseCase
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class GetCurrentBikeRentalUseCaseImp @Inject constructor(
    private val getAggregationUpdate: GetAggregationUpdate,
    private val bikeRentalRepository: BikeRentalRepository,
    private val getRentalDetailsUseCase: GetRentalDetailsUseCase,
) : GetCurrentBikeRentalUseCase {

    override fun invoke(): Flow<Result<Rental?>> {
        // combine emits only after both sources have emitted once, then again whenever either one
        // changes. flatMapConcat collects each inner flow to completion before it starts the next.
        return getAggregationUpdate(VehicleProvider.VAG_RAD).combine(
            bikeRentalRepository.clickedRental()
        ) { aggregationResult, clickedRental ->
            Pair(aggregationResult, clickedRental)
        }.flatMapConcat { result ->
            val aggregation = result.first.getOrNull()
            val clickedRental = result.second
            val lastCurrentRental =
                aggregation?.currentRentals?.lastOrNull()?.id
            // Example: clicked "A" with current rentals [X, Y] gives "A". Clicked null gives "Y".
            // Clicked null with a failed or empty aggregation gives null.
            val rentalId = clickedRental ?: lastCurrentRental
            if (rentalId != null) {
                getRentalDetailsUseCase(rentalId)
            } else {
                flow<Result<Rental?>> {
                    emit(Result.success(null))
                }
            }
        }
    }
}
