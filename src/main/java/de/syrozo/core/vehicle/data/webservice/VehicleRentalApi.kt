/*
 * Wraps the rentals endpoints of the ticketing backend as suspend calls on one injected Ktor
 * client. Each method builds a path relative to the client's base URL, sends JSON bodies where
 * needed, and reads the reply into a typed entity, into Unit, or not at all. The class holds no
 * state of its own, so base URL and body serialization come from how the client behind the
 * TicketingClient qualifier is configured. Lifecycle calls such as unlock, pause, resume and
 * return take a rental id that earlier calls produced.
 */
package de.syrozo.core.vehicle.data.webservice

import de.torvero.common.di.TicketingClient
import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.CancelReservationResponse
import de.torvero.common.vehicle.data.entity.Provider
import de.torvero.common.vehicle.data.entity.RedeemVoucherBody
import de.torvero.common.vehicle.data.entity.RedeemVoucherResponse
import de.torvero.common.vehicle.data.entity.RentVehicleRequest
import de.torvero.common.vehicle.data.entity.RentVehicleResponse
import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.common.vehicle.data.entity.RentalsCustomerResponse
import de.torvero.common.vehicle.data.entity.ReportProblemEntity
import de.torvero.common.vehicle.data.entity.ReservationResponse
import de.torvero.common.vehicle.data.entity.ReserveVehicleRequest
import de.torvero.common.vehicle.data.entity.ScanCodeRequest
import de.torvero.common.vehicle.data.entity.Vehicle
import de.torvero.common.vehicle.data.entity.VehicleProvider

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

import javax.inject.Inject

/**
 * Stateless, so every call depends only on its arguments and the shared client.
 */
class VehicleRentalApi @Inject constructor(
    @TicketingClient private val client: HttpClient
) {

    suspend fun getAggregations() = client.get("rentals/aggregations/current").body<Aggregation>()

    suspend fun reserveVehicle(reserveVehicleRequest: ReserveVehicleRequest?) =
        client.post("rentals/reservations") {
            contentType(ContentType.Application.Json)
            setBody(reserveVehicleRequest)
        }.body<ReservationResponse>()

    /**
     * The id is placed straight into the path, e.g. 42 becomes rentals/reservations/42.
     */
    suspend fun cancelReservation(reservationId: Long) =
        client.delete("rentals/reservations/$reservationId").body<CancelReservationResponse>()

    suspend fun getVehicleType(vehicleProvider: String, vehicleCode: String) =
        client.get("rentals/vehicles/$vehicleProvider/$vehicleCode").body<Vehicle>()

    /**
     * Shares the path rentals with rentVehicle: GET here lists the customer's rentals, while POST
     * there creates one.
     */
    suspend fun getRentalsFromCustomer(vehicleProvider: VehicleProvider) =
        client.get("rentals") {
            // Sent as the query entry vehicleProvider, taking the provider's value property rather
            // than the object itself.
            parameter("vehicleProvider", vehicleProvider.value)
        }.body<RentalsCustomerResponse>()

    suspend fun rentVehicle(rentVehicleRequest: RentVehicleRequest?) =
        client.post("rentals") {
            contentType(ContentType.Application.Json)
            setBody(rentVehicleRequest)
        }.body<RentVehicleResponse>()

    suspend fun getRentalById(rentalId: String) =
        client.get("rentals/$rentalId").body<Rental>()

    /**
     * Reading the reply as Unit skips any mapping, so callers only learn whether the request
     * finished or threw.
     */
    suspend fun openBikeLock(rentalId: String) =
        client.patch("rentals/$rentalId/unlock").body<Unit>()

    suspend fun pauseRental(rentalId: String) =
        client.patch("rentals/$rentalId/pause").body<Unit>()

    suspend fun returnVehicle(rentalId: String) =
        client.patch("rentals/$rentalId/return").body<Unit>()

    suspend fun resumeRental(rentalId: String) =
        client.patch("rentals/$rentalId/resume").body<Unit>()

    suspend fun redeemVoucher(voucherCode: String, provider: Provider) =
        client.post("rentals/vouchers") {
            contentType(ContentType.Application.Json)
            setBody(RedeemVoucherBody(voucherCode, provider))
        }.body<RedeemVoucherResponse>()

    /**
     * Returns the raw response unread, leaving the caller to pull the PDF bytes and headers.
     */
    suspend fun getPDF(rentalId: String): HttpResponse =
        client.get("rentals/$rentalId/pdf")

    /**
     * Does not read or return the reply, so the caller gets no confirmation payload.
     */
    suspend fun reportProblem(rentalId: String, details: String, reason: String, email: String, provider: VehicleProvider) {
        client.post("rentals/support") {
            contentType(ContentType.Application.Json)
            setBody(ReportProblemEntity(rentalId, details, reason, email, provider))
        }
    }

    /**
     * The scan reply is read into the same Vehicle type that getVehicleType returns.
     */
    suspend fun scanCode(scanCodeRequest: ScanCodeRequest?) =
        client.post("rentals/vehicles/scan") {
            contentType(ContentType.Application.Json)
            setBody(scanCodeRequest)
        }.body<Vehicle>()

}
