/*
 * Wraps the injected ticketing HttpClient around the payment endpoints: listing payment methods,
 * adding and deleting them, and fetching a PayPal client token or posting a billing agreement.
 * Most calls decode the JSON body into an entity type, while paymentMethodsBmm hands back the raw
 * response.
 */
package de.syrozo.core.ticketing.payment.domain.webservice

import de.torvero.common.di.TicketingClient
import de.torvero.common.vehicle.data.entity.VehicleType
import de.torvero.common.vehicle.data.entity.getBikeType
import de.syrozo.core.ticketing.payment.domain.entity.AddPayPalResponse
import de.syrozo.core.ticketing.payment.domain.entity.AddPaymentResponse
import de.syrozo.core.ticketing.payment.domain.entity.GetPaymentResponse
import de.syrozo.core.ticketing.payment.domain.entity.PaymentRequest
import de.syrozo.core.ticketing.ticket.data.entity.PayPalToken
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import javax.inject.Inject
import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
class PaymentApi @Inject constructor(
    @TicketingClient private val client: HttpClient
) {
    /**
     * Returns the undecoded HttpResponse, so callers must read the body themselves.
     */
    suspend fun paymentMethodsBmm(
        domain: String, bikeType: VehicleType? = null
    ) = client.get("payment/methods/bmm/$domain") {
        contentType(ContentType.Application.Json)
        // The bikeType query parameter is sent only when bikeType is non-null and getBikeType
        // yields a value; otherwise the request carries no such parameter.
        bikeType?.getBikeType()?.let { parameter("bikeType", it.value) }
    }

    suspend fun paymentMethodsRegistered() = client.get("payment/methods/registered")
        .body<GetPaymentResponse>()

    suspend fun addPayments(
        request: PaymentRequest
    ) = client.post("payment/methods") {
        // Declaring JSON lets setBody serialize the request through the client's content
        // negotiation.
        contentType(ContentType.Application.Json)
        setBody(request)
    }.body<AddPaymentResponse>()

    suspend fun deletePayment(
        paymentMethodId: String
    ) {
        // The response is not read, so callers get Unit back.
        client.delete("payment/methods/$paymentMethodId")
    }

    suspend fun clientToken() = client.get("payment/paypal/clienttoken")
        .body<PayPalToken>()

    suspend fun addPayPal(
        request: AddPayPalResponse
    ) {
        // Like deletePayment, this discards the response.
        client.post("payment/paypal/billingagreement") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }
}
