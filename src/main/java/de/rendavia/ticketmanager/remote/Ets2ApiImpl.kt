/*
 * Implements the backend calls by passing each request unchanged, with a fixed true flag, to the
 * matching handler of the injected network component. It returns that handler's result as it is,
 * with no status check or mapping here.
 */
package de.rendavia.ticketmanager.remote

import de.rendavia.mobileservice.component.NetworkComponent
import de.rendavia.mobileservice.core.MobileServiceResponse
import de.rendavia.mobileservice.sync.dto.SyncRequestDto
import de.rendavia.mobileservice.sync.dto.SyncResponseDto
import de.rendavia.mobileservice.ticket.dto.TicketRequestDto
import de.rendavia.mobileservice.ticket.dto.TicketResponseDto

class Ets2ApiImpl(private val networkComponent: NetworkComponent) : Ets2Api {
    override suspend fun getTickets(requestDto: TicketRequestDto): MobileServiceResponse.ResponseResult<TicketResponseDto> =
        networkComponent.ticketRequestHandler.getTickets(requestDto, true)

    override suspend fun sync(requestDto: SyncRequestDto): MobileServiceResponse.ResponseResult<SyncResponseDto> =
        networkComponent.syncHandler.sync(requestDto, true)
}
