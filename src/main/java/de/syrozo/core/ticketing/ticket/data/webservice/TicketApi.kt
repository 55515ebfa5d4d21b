/*
 * Exposes the ticketing backend as suspend functions over one injected Ktor HttpClient marked with
 * the TicketingClient qualifier. Each method sends one request to a fixed path, and most turn the
 * response body into their return type through body(). The methods share no state and can be
 * called in any order.
 */
package de.syrozo.core.ticketing.ticket.data.webservice

import de.torvero.common.di.TicketingClient
import de.torvero.common.vehicle.data.entity.TicketVoucherBody
import de.syrozo.core.ticketing.ticket.data.entity.BuyRequest
import de.syrozo.core.ticketing.ticket.data.entity.BuyResponse
import de.syrozo.core.ticketing.ticket.data.entity.PrepareRequest
import de.syrozo.core.ticketing.ticket.data.entity.PrepareResponse
import de.syrozo.core.ticketing.ticket.data.entity.ProductVoucher
import de.syrozo.core.ticketing.ticket.data.entity.TicketHistoryResponse
import de.syrozo.core.ticketing.ticket.data.entity.TicketResponse

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

import javax.inject.Inject

class TicketApi @Inject constructor(
    @TicketingClient
    private val ticketingApiClient: HttpClient
) {

    /**
     * The empty request block adds nothing to the GET. The JSON list is read straight into
     * TicketResponse items.
     */
    suspend fun tickets(): List<TicketResponse> {
        return ticketingApiClient.get(urlString = "ticketing/tickets") {
        }.body()
    }

    suspend fun prepare(request: PrepareRequest?): PrepareResponse {
        return ticketingApiClient.post(urlString = "ticketing/orders/prepare") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun buy(request: BuyRequest?): BuyResponse {
        return ticketingApiClient.post(urlString = "ticketing/orders") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * Returns the raw HttpResponse instead of calling body(), so the caller reads the PDF bytes
     * and checks the status itself.
     */
    suspend fun getPDF(ticketId: String): HttpResponse {
        return ticketingApiClient.get(urlString = "ticketing/tickets/$ticketId/pdf") { }
    }

    /**
     * The code is wrapped in TicketVoucherBody, so it is sent as a JSON object rather than a bare
     * string.
     */
    suspend fun redeemVoucher(voucherCode: String): ProductVoucher {
        return ticketingApiClient.post(urlString = "ticketing/vouchers") {
            contentType(ContentType.Application.Json)
            setBody(TicketVoucherBody(voucherCode))
        }.body()
    }

    /**
     * Paging goes in query parameters. For example, page 2 with size 20 requests
     * ticketing/ticketHistory?page=2&size=20.
     */
    suspend fun ticketHistory(page: Int, size: Int): List<TicketHistoryResponse> {
        return ticketingApiClient.get(urlString = "ticketing/ticketHistory") {
            parameter("page", page)
            parameter("size", size)
        }.body()
    }

    /**
     * The response is dropped and nothing is returned. Whether a non-success status throws depends
     * on how the client is configured.
     */
    suspend fun validateStudent(date: String, matriculationNumber: String, university: String) {
        val student = ValidateStudent(date, matriculationNumber, university)
        ticketingApiClient.post(urlString = "ticketing/orders/validateStudent") {
            contentType(ContentType.Application.Json)
            setBody(student)
        }
    }

}
