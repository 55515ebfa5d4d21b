/*
 * Declares the rental operations: history, details, PDF download, renting and returning vehicles,
 * lookup by code or scan, and flags for which notices and payment hints were already shown.
 */
package de.syrozo.core.vehicle.data.repository

import de.torvero.common.vehicle.data.entity.RentVehicleRequest
import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.common.vehicle.data.entity.RentalsCustomerResponse
import de.torvero.common.vehicle.data.entity.Vehicle
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.data.entity.VehicleType

import io.ktor.client.statement.HttpResponse

import kotlin.Result

import kotlinx.coroutines.flow.Flow

interface RentalRepository {

    fun getRentalHistory(vehicleProvider: VehicleProvider): Flow<RentalsCustomerResponse>

    /**
     * The rental is wrapped in Result, so a failure can arrive as an emitted value instead of a
     * flow error.
     */
    fun getRentalDetails(rentalId: String): Flow<Result<Rental>>

    fun getPDF(rentalId: String): Flow<HttpResponse>

    /**
     * The element type is nullable, matching the nullable parameter that reportRental accepts.
     */
    suspend fun getReportRentalState(): Flow<Rental?>

    suspend fun reportRental(rental: Rental?)

    suspend fun rentalVehicle(): Flow<Vehicle>

    fun getVehicleByCode(vehicleProvider: VehicleProvider, vehicleCode: String): Flow<Vehicle>

    suspend fun setRentalVehicle(vehicle: Vehicle)

    fun rentVehicle(request: RentVehicleRequest): Flow<String>

    fun returnVehicle(rentalId: String): Flow<Unit>

    fun shouldSkipCargoNotice(): Boolean

    fun setSkipCargoNotice(skip: Boolean)

    /**
     * The count is only read here; updateShowCargoNoticeTimes stores whatever value the caller
     * passes.
     */
    fun getShowCargoNoticeTimes(): Int

    fun updateShowCargoNoticeTimes(times: Int)

    suspend fun scanCode(code: String): Flow<Vehicle>

    /**
     * These flags are kept per vehicle type, so each type has its own shown state.
     */
    fun didShowCreditCardInfo(bikeType: VehicleType): Boolean
    fun showedCreditCardInfo(bikeType: VehicleType)

    fun didShowPayPalInfo(bikeType: VehicleType): Boolean
    fun showedPayPalInfo(bikeType: VehicleType)

    companion object {
        // Custom-scheme deep link URI whose path is payment.
        const val DEEP_LINK_ADD_PAYMENT = "vag://de.syrozo.nuernbergmobil/payment"
    }
}
