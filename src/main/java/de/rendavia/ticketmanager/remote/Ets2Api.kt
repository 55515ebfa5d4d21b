/*
 * Declares the two suspending backend calls, one fetching tickets and one syncing the ticket list,
 * each returning a result that carries a status code and a payload.
 */
package de.rendavia.ticketmanager.remote

import de.rendavia.mobileservice.core.MobileServiceResponse
import de.rendavia.mobileservice.sync.dto.SyncRequestDto
import de.rendavia.mobileservice.sync.dto.SyncResponseDto
import de.rendavia.mobileservice.ticket.dto.TicketRequestDto
import de.rendavia.mobileservice.ticket.dto.TicketResponseDto

interface Ets2Api {
    suspend fun getTickets(requestDto: TicketRequestDto): MobileServiceResponse.ResponseResult<TicketResponseDto>
    suspend fun sync(requestDto: SyncRequestDto): MobileServiceResponse.ResponseResult<SyncResponseDto>
}
