/*
 * Wraps the rental web service's reserve and cancel calls as flows of Result, turning exceptions
 * into failures instead of throwing them. Reserving builds a request from the vehicle type and its
 * provider. Cancelling waits for the first non-null aggregation, cancels its first current
 * reservation and reloads the aggregation after success.
 */
package de.syrozo.core.vehicle.data.repository

import de.torvero.common.vehicle.data.entity.ReserveVehicleRequest
import de.torvero.common.vehicle.data.entity.VehicleType
import de.torvero.common.vehicle.data.entity.getVehicleProvider
import de.syrozo.core.vehicle.data.webservice.VehicleRentalApi
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class ReservationRepositoryImpl @Inject constructor(
    internal val api: VehicleRentalApi,
    internal val vehicleRepository: VehicleRepository
) : ReservationRepository {

    override fun reserve(vehicleType: VehicleType, id: String, isLongTermReservation: Boolean): Flow<Result<Unit>> =
        flow {
            val vehicleProvider = vehicleType.getVehicleProvider()
            emit(
                api.reserveVehicle(
                    ReserveVehicleRequest(
                        vehicleType,
                        vehicleProvider,
                        id,
                        isLongTermReservation
                    )
                )
            )
        }.map {
            // The API response is discarded, since only completing without an exception counts.
            Result.success(Unit)
        }.catch {
            // Placed after map, so errors from building the request, the call or the mapping all
            // become Result.failure.
            emit(Result.failure(it))
        }

    @ExperimentalCoroutinesApi
    override suspend fun cancel(): Flow<Result<Boolean>> {
        return vehicleRepository.aggregation()
            .map { it.getOrNull() }
            .filterNotNull()
            .take(1)
            .flatMapConcat {
                flow {
                    val reservation = it.currentReservations.firstOrNull()
                        ?: throw IllegalArgumentException("No reservation to cancel found")
                    emit(api.cancelReservation(reservation.id))
                }
                    .map { result -> Result.success(result.canceled) }
                    .catch { emit(Result.failure(it)) }
                    .onEach {
                        if (it.isSuccess) {
                            // Reload runs on any successful response, whether canceled is true or
                            // false.
                            vehicleRepository.reloadAggregation()
                        }
                    }
            }
    }

}
