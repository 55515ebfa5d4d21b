/*
 * Implements the backend operations by looking up an API factory for the backend key, building a
 * request DTO and checking the response. Every call invokes the factory anew, rejects any status
 * outside 200 to 299 with a typed exception and then unwraps the payload.
 */
package de.rendavia.ticketmanager.remote

import de.rendavia.mobileservice.sync.dto.AnonymousTicketsDto
import de.rendavia.mobileservice.sync.dto.SyncRequestDto
import de.rendavia.mobileservice.sync.dto.SyncResponseDto
import de.rendavia.mobileservice.ticket.dto.TicketDto
import de.rendavia.mobileservice.ticket.dto.TicketIdDto
import de.rendavia.mobileservice.ticket.dto.TicketRequestDto
import de.rendavia.mobileservice.ticket.dto.TicketResponseDto
import de.rendavia.ticketmanager.TicketData
import de.rendavia.ticketmanager.persistence.MissingBackendKeyException
import de.rendavia.ticketmanager.persistence.SyncException
import de.rendavia.ticketmanager.persistence.TicketDownloadException

class Ets2RemoteDataSourceImpl(
    private val apiProviders: Map<BackendKey, () -> Ets2Api>
) : Ets2RemoteDataSource {
    /**
     * Throws MissingBackendKeyException when no factory is registered for the key; otherwise it
     * invokes the factory, so the API is obtained again on each call.
     */
    private fun requireBackendApi(backend: BackendKey): Ets2Api {
        val apiProvider = requireNotNull(apiProviders[backend]) { throw MissingBackendKeyException(backend)  }
        return apiProvider()
    }

    override suspend fun downloadTicket(backend: BackendKey, ticketId: String, customerCode: String?): TicketDto {
        val api = requireBackendApi(backend)
        // Requests exactly one ticket and asks for storage data and Aztec codes to be delivered
        // with it.
        val request = TicketRequestDto(
            tickets = listOf(
                TicketIdDto.Complex(ticketId, customerCode)
            ),
            shouldDeliverStorage = true,
            shouldDeliverAztecCodeForValidTickets = true,
            shouldDelivernewAztecForValidmDeTickets = true,
        )
        val result = api.getTickets(request)
        // Any status outside 200..299, for example 404 or 500, aborts with TicketDownloadException
        // before the body is read.
        if (result.statusCode !in 200..299) {
            throw TicketDownloadException("Ticket download failed. Code: ${result.statusCode}")
        }
        // Use the requested id as the key of the returned ticket
        return result.result.tickets[ticketId]?.copy(key = ticketId)
            ?: throw TicketDownloadException("Ticket was not returned from the backend")
    }

    override suspend fun syncTickets(
        backend: BackendKey,
        currentTickets: List<TicketData>
    ): List<TicketId> {
        val api = requireBackendApi(backend)
        val request = SyncRequestDto(currentTickets.map { AnonymousTicketsDto(it.ticketId, it.customerCode) })
        val result = api.sync(request)
        if (result.statusCode !in 200..299) {
            throw SyncException("Ticket list sync failed. Code: ${result.statusCode}")
        }

        // A successful status with a null ticket list is still treated as a failed sync.
        return result.result.tickets ?: throw SyncException("Ticket list sync failed.")
    }
}
