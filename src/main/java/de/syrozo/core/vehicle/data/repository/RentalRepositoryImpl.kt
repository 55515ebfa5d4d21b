/*
 * Wraps the vehicle rental web API and a preference store behind the rental repository interface.
 * Each network call runs inside a cold flow, so nothing is requested until a collector subscribes,
 * and every new collection repeats the request. Two in-memory state flows hold the vehicle chosen
 * for rental and the rental being reported, so one caller can set a value and another can observe
 * it. The remaining methods read and write one-time notice flags and a counter in preferences,
 * choosing a flag by vehicle type.
 */
package de.syrozo.core.vehicle.data.repository

import de.torvero.common.di.NextBikePref
import de.torvero.common.vehicle.data.entity.RentVehicleRequest
import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.common.vehicle.data.entity.RentalsCustomerResponse
import de.torvero.common.vehicle.data.entity.ScanCodeRequest
import de.torvero.common.vehicle.data.entity.Vehicle
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.data.entity.VehicleType
import de.syrozo.core.prefs.PreferenceHelper
import de.syrozo.core.vehicle.data.webservice.VehicleRentalApi
import io.ktor.client.statement.HttpResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

class RentalRepositoryImpl @Inject constructor(
    private val api: VehicleRentalApi,
    @NextBikePref private val prefsHelper: PreferenceHelper
) : RentalRepository {

    /**
     * Starts as null. rentalVehicle() filters out nulls, so its collectors wait until
     * setRentalVehicle has been called and then receive the latest vehicle. Setting an equal
     * vehicle again does not re-emit.
     */
    private val rentalVehicle = MutableStateFlow<Vehicle?>(null)
    /**
     * Unlike rentalVehicle, this flow is exposed without filtering, so collectors see the initial
     * null and any null later passed to reportRental.
     */
    private val reportRentalChannel = MutableStateFlow<Rental?>(null)

    override fun rentVehicle(request: RentVehicleRequest): Flow<String> = flow {
        emit(api.rentVehicle(request).rentalId)
    }

    override suspend fun scanCode(code: String): Flow<Vehicle> = flow {
        emit(api.scanCode(ScanCodeRequest(code)))
    }

    override fun getVehicleByCode(
        vehicleProvider: VehicleProvider,
        vehicleCode: String
    ): Flow<Vehicle> = flow {
        emit(api.getVehicleType(vehicleProvider.value, vehicleCode))
    }

    override suspend fun setRentalVehicle(vehicle: Vehicle) {
        rentalVehicle.value = vehicle
    }

    override suspend fun rentalVehicle(): Flow<Vehicle> {
        return rentalVehicle.filterNotNull()
    }

    /**
     * Unit is emitted only after the return call completes. An exception from the API propagates
     * to the collector instead.
     */
    override fun returnVehicle(rentalId: String): Flow<Unit> = flow {
        api.returnVehicle(rentalId)
        emit(Unit)
    }

    override fun getRentalHistory(vehicleProvider: VehicleProvider): Flow<RentalsCustomerResponse> =
        flow {
            emit(api.getRentalsFromCustomer(vehicleProvider))
        }

    /**
     * This is the only method here that catches errors. An exception thrown by the API call is
     * turned into Result.failure and emitted, so the collector receives it as a value rather than
     * a throw.
     */
    override fun getRentalDetails(rentalId: String): Flow<Result<Rental>> =
        flow {
            emit(Result.success(api.getRentalById(rentalId)))
        }.catch {
            emit(Result.failure(it))
        }

    override fun getPDF(rentalId: String): Flow<HttpResponse> = flow {
        emit(api.getPDF(rentalId))
    }

    /**
     * Cargo bikes and bikes each have their own flag. Every other vehicle type shares the Voi
     * flag, so marking any one of them as shown marks them all.
     */
    override fun didShowPayPalInfo(bikeType: VehicleType): Boolean =
        when (bikeType) {
            is VehicleType.CARGO_BIKE -> prefsHelper.didShowPayPalCargoBike
            is VehicleType.BIKE -> prefsHelper.didShowPayPalNormalBike
            else -> prefsHelper.didShowPayPalVoi
        }

    override fun didShowCreditCardInfo(bikeType: VehicleType): Boolean =
        when (bikeType) {
            is VehicleType.CARGO_BIKE -> prefsHelper.didShowCreditCardCargoBike
            is VehicleType.BIKE -> prefsHelper.didShowCreditCardNormalBike
            else -> prefsHelper.didShowCreditCardVoi
        }

    /**
     * This must use the same type-to-flag mapping as didShowPayPalInfo, otherwise a notice marked
     * shown would still read as unshown.
     */
    override fun showedPayPalInfo(bikeType: VehicleType) {
        when (bikeType) {
            is VehicleType.CARGO_BIKE -> prefsHelper.didShowPayPalCargoBike = true
            is VehicleType.BIKE -> prefsHelper.didShowPayPalNormalBike = true
            else -> prefsHelper.didShowPayPalVoi = true
        }
    }

    override fun showedCreditCardInfo(bikeType: VehicleType) {
        when (bikeType) {
            is VehicleType.CARGO_BIKE -> prefsHelper.didShowCreditCardCargoBike = true
            is VehicleType.BIKE -> prefsHelper.didShowCreditCardNormalBike = true
            else -> prefsHelper.didShowCreditCardVoi = true
        }
    }

    override suspend fun reportRental(rental: Rental?) {
        reportRentalChannel.value = rental
    }

    override suspend fun getReportRentalState(): Flow<Rental?> {
        return reportRentalChannel
    }

    override fun shouldSkipCargoNotice(): Boolean = prefsHelper.skipCargoNotice

    override fun getShowCargoNoticeTimes(): Int = prefsHelper.showCargoNoticeTimes

    /**
     * The count is stored exactly as given. Incrementing it is left to the caller.
     */
    override fun updateShowCargoNoticeTimes(times: Int) {
        prefsHelper.showCargoNoticeTimes = times
    }

    override fun setSkipCargoNotice(skip: Boolean) {
        prefsHelper.skipCargoNotice = skip
    }
}
