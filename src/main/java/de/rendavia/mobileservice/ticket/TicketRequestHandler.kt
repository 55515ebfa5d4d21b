/*
 * Posts a ticket content request to the backend's ticket route and returns the decoded tickets
 * with the HTTP status code. It works like the sync handler: it uses the same ClientProvider
 * client and a typed resource route. It imports the anonymous header constant from the sync
 * package, so both calls mark logged-out requests the same way.
 */
package de.rendavia.mobileservice.ticket

import de.rendavia.mobileservice.core.ClientProvider
import de.rendavia.mobileservice.core.MobileServiceResponse
import de.rendavia.mobileservice.sync.ANONYMOUS_HEADER
import de.rendavia.mobileservice.ticket.dto.TicketRequestDto
import de.rendavia.mobileservice.ticket.dto.TicketResponseDto
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/**
 * Downloads ticket content.
 */
interface TicketRequestHandler {
    /**
     * @param anonymous Whether the tickets are requested without a customer login.
     */
    suspend fun getTickets(dto: TicketRequestDto, anonymous: Boolean): MobileServiceResponse.ResponseResult<TicketResponseDto>
}

@Serializable
@Resource("/index.php/mobileService/ticket")
internal class TicketResource

internal class TicketRequestHandlerImpl(private val client: ClientProvider) : TicketRequestHandler {
    /**
     * The body is decoded before the status is read, so the caller gets a status only when
     * decoding succeeds. A body that does not decode as TicketResponseDto throws instead of
     * returning a result.
     */
    override suspend fun getTickets(dto: TicketRequestDto, anonymous: Boolean): MobileServiceResponse.ResponseResult<TicketResponseDto> =
        client.client.post(TicketResource()) {
            if (anonymous) header(ANONYMOUS_HEADER, "1")
            setBody(dto)
        }.let { MobileServiceResponse.ResponseResult(it.body<TicketResponseDto>(), it.status.value) }
}
