package de.rendavia.mobility.ticket.api

import android.content.Intent
import de.rendavia.mobility.core.utils.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Gets stored tickets.
 */
interface GetTicketUseCase {
    suspend fun asFlow(sourceKey: String, ticketId: String): Flow<Ticket>

    /** The ticket while it may be shown; the flow ends with an error once it may no longer. */
    fun webViewTicketAsFlow(sourceKey: String, ticketId: String): Flow<WebViewTicket>
}

/**
 * The ticket use cases of the host.
 */
interface TicketUseCases {
    val getTicketUseCase: GetTicketUseCase
}

/**
 * Secures dynamic barcodes.
 */
interface GetSecuredTicketUseCase {
    /** The secured barcode content of [aztecCode], renewed as long as it is collected. */
    fun getSecuredEntitlementData(
        key: TicketSecurityProviderKey,
        aztecCode: AztecCode.Raw,
    ): Flow<Resource<ByteArray>>
}

/**
 * Creates the intents that show tickets.
 */
interface ShowTicketUseCase {
    fun showWebViewTicket(backend: String, orderId: String, primaryColor: Int, onPrimaryColor: Int): Intent
}
