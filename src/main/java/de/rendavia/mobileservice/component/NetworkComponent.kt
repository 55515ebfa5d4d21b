/*
 * Builds the network stack of one backend. A shared Json setup and a single
 * MobileServiceKtorClient are built from the given configuration and providers, and both request
 * handlers use that client. The handlers are created together with the component.
 */
package de.rendavia.mobileservice.component

import de.rendavia.mobileservice.core.MobileServiceKtorClient
import de.rendavia.mobileservice.sync.SyncHandler
import de.rendavia.mobileservice.sync.SyncHandlerImpl
import de.rendavia.mobileservice.ticket.TicketRequestHandler
import de.rendavia.mobileservice.ticket.TicketRequestHandlerImpl
import kotlinx.serialization.json.Json

/**
 * The mobile service client of one backend with its request handlers.
 */
class NetworkComponent(
    networkConfiguration: NetworkConfiguration,
    instantProvider: InstantProvider,
    languageProvider: LanguageProvider,
) {
    /**
     * Unknown response keys are skipped, null properties are not written, and absent nullable
     * properties read as null.
     */
    internal val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    internal val clientProvider = MobileServiceKtorClient(
        configuration = networkConfiguration,
        instantProvider = instantProvider,
        languageProvider = languageProvider,
        json = json,
    )

    val ticketRequestHandler: TicketRequestHandler = TicketRequestHandlerImpl(clientProvider)

    val syncHandler: SyncHandler = SyncHandlerImpl(clientProvider)
}
