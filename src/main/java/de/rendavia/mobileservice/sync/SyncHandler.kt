/*
 * Posts the tickets the client holds to the backend's sync route and returns the decoded reply
 * with its HTTP status code. The implementation sends the request through the shared Ktor client
 * from ClientProvider and addresses it by the typed SyncResource route. The anonymous flag only
 * adds a marker header, which the ticket download handler also uses.
 */
package de.rendavia.mobileservice.sync

import de.rendavia.mobileservice.core.ClientProvider
import de.rendavia.mobileservice.core.MobileServiceResponse
import de.rendavia.mobileservice.sync.dto.SyncRequestDto
import de.rendavia.mobileservice.sync.dto.SyncResponseDto
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/**
 * Syncs the held tickets with the backend.
 */
interface SyncHandler {
    /**
     * @param anonymous Whether the tickets are synced without a customer login.
     */
    suspend fun sync(dto: SyncRequestDto, anonymous: Boolean): MobileServiceResponse.ResponseResult<SyncResponseDto>
}

@Serializable
@Resource("/index.php/mobileService/sync")
internal class SyncResource

internal class SyncHandlerImpl(private val client: ClientProvider) : SyncHandler {
    override suspend fun sync(dto: SyncRequestDto, anonymous: Boolean): MobileServiceResponse.ResponseResult<SyncResponseDto> =
        client.client.post(SyncResource()) {
            // The marker header is sent with value "1" only for anonymous syncs; logged-in syncs
            // send no such header.
            if (anonymous) header(ANONYMOUS_HEADER, "1")
            setBody(dto)
        }.let { MobileServiceResponse.ResponseResult(it.body<SyncResponseDto>(), it.status.value) }
}

internal const val ANONYMOUS_HEADER = "X-TICKeos-Anonymous"
