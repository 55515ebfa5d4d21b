/*
 * Keeps the current and clicked bike rental in two state flows and wraps the rental API's pause,
 * resume and unlock calls as cold flows that run on each collection. Pause and resume emit a
 * Result. On success they store the ride id as the clicked rental, which also resets the current
 * rental to idle null, and pause then reloads the vehicle aggregation. Unlock emits loading first,
 * then idle or error. The two boolean flags read and write straight through the injected
 * preference helper.
 */
package de.syrozo.core.nextbike.data.repository

import de.torvero.common.data.State
import de.torvero.common.di.NextBikePref
import de.torvero.common.vehicle.data.entity.Rental
import de.syrozo.core.prefs.PreferenceHelper
import de.syrozo.core.vehicle.data.repository.VehicleRepository
import de.syrozo.core.vehicle.data.webservice.VehicleRentalApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class BikeRentalRepositoryImp @Inject constructor(
    private val vehicleRepository: VehicleRepository,
    private val api: VehicleRentalApi,
    @NextBikePref private val prefsHelper: PreferenceHelper,
) : BikeRentalRepository {

    /**
     * Starts idle with a null rental.
     */
    private val currentBikeRentalFlow = MutableStateFlow<State<Rental>>(value = State.idle(null))

    /**
     * Holds the clicked ride id, null until set; being a StateFlow, an emit equal to the current
     * value reaches no collector.
     */
    private val clickedRideChannel = MutableStateFlow<String?>(value = null)

    override suspend fun changeCurrentRental(rental: Rental?) {
        currentBikeRentalFlow.emit(State.idle(rental))
    }

    override suspend fun changeClickedRental(rentalId: String?) {
        clickedRideChannel.emit(rentalId)
        // Every change of the clicked ride, including to null, resets the current rental.
        changeCurrentRental(null)
    }

    override fun clickedRental(): Flow<String?> = clickedRideChannel

    override fun pauseRental(rentalId: String): Flow<Result<Unit>> =
        flow<Unit> {
            api.pauseRental(rentalId)
            emit(Unit)
        }
            .map { Result.success(it) }
            .catch { message -> emit(Result.failure(message)) }
            .onEach {
                // Only a successful call updates state; exceptions thrown here are below catch and
                // reach the collector.
                if (it.isSuccess) {
                    changeClickedRental(rentalId)
                    vehicleRepository.reloadAggregation()
                }
            }

    override fun resumeRental(rentalId: String): Flow<Result<Unit>> =
        flow<Unit> {
            api.resumeRental(rentalId)
            emit(Unit)
        }
            .map { Result.success(it) }
            .catch { message -> emit(Result.failure(message)) }
            .onEach {
                if (it.isSuccess) {
                    // Unlike pauseRental, no aggregation reload follows.
                    changeClickedRental(rentalId)
                }
            }

    override fun unlock(rentalId: String): Flow<State<Unit>> =
        flow<Unit> {
            api.openBikeLock(rentalId)
            emit(Unit)
        }
            .map<Unit, State<Unit>> { State.idle(it) }
            .catch { message -> emit(State.error(message)) }
            .onStart { emit(State.loading()) }

    override var skipBikeReserveComplete: Boolean
        get() = prefsHelper.skipBikeReserve
        set(value) {
            prefsHelper.skipBikeReserve = value
        }

    override var skipCargoOnBoarding: Boolean
        get() = prefsHelper.skipCargoOnBoarding
        set(value) {
            prefsHelper.skipCargoOnBoarding = value
        }
}
