/*
 * Turns a stored ticket into a stream of displayable web-view tickets. The repository flow for the
 * ticket key is handled with transformLatest, so each new stored value cancels the wait started
 * for the previous one. A ticket is emitted only while network time is before its display
 * deadline. Once that deadline passes, or when the ticket is missing or already past it, the flow
 * fails with an expired-ticket error. The barcode is chosen from the ticket's security flags and
 * the backend's organization id.
 */
package de.rendavia.ticketmanager.viewing

import de.rendavia.mobility.core.ui.InformativeException
import de.rendavia.mobility.ticket.api.AztecCode
import de.rendavia.mobility.ticket.api.BarcodeConfiguration
import de.rendavia.mobility.ticket.api.GetTicketUseCase
import de.rendavia.mobility.ticket.api.Ticket
import de.rendavia.mobility.ticket.api.TicketSecurityProviderKey
import de.rendavia.mobility.ticket.api.WebViewTicket
import de.rendavia.mobility.ticket.common.deserializeJsonAndCreateWebViewTicket
import de.rendavia.networktime.TimeProvider
import de.rendavia.networktime.waitUntil
import de.rendavia.ticketmanager.TicketKey
import de.rendavia.ticketmanager.persistence.TicketMetaWithTemplate
import de.rendavia.ticketmanager.persistence.TicketRepository
import de.rendavia.ticketmanager.viewing.security.TicketSecurityAccessor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

internal class TicketManagerGetTicketUseCase(
    private val repository: TicketRepository,
    private val timeProvider: TimeProvider,
    private val backendConfigs: Map<BackendKey, OrganizationId>,
    private val ticketSecurityAccessor: TicketSecurityAccessor,
) : GetTicketUseCase {
    override suspend fun asFlow(sourceKey: BackendKey, ticketId: TicketId): Flow<Ticket> {
        TODO("Not yet implemented")
    }

    @OptIn(ExperimentalCoroutinesApi::class) /* transformLatest */
    override fun webViewTicketAsFlow(sourceKey: String, ticketId: TicketId): Flow<WebViewTicket> {
        return repository.ticketById(TicketKey(sourceKey, ticketId)).transformLatest {
            if (it != null) {
                // The display deadline falls back to validUntil when no separate displayable-until
                // time is stored.
                val displayableUntil = it.displayableUntil ?: it.validUntil
                if (timeProvider.instant.isBefore(displayableUntil)) {
                    emit(
                        deserializeJsonAndCreateWebViewTicket(
                            it.template,
                            ticketKey = it.ticketId,
                            validFrom = it.validFrom,
                            validUntil = it.validUntil,
                            timeOfPurchase = it.timeOfPurchase,
                            barcodeConfiguration = getBarcodeConfiguration(sourceKey, it),
                        )
                    )
                    // Suspends until the deadline on the network clock; if the repository emits
                    // again first, transformLatest cancels this wait.
                    waitUntil(timeProvider, displayableUntil)
                }
            }

            // Reached for a null ticket, for a deadline already passed, or after the wait ends, so
            // the flow ends with this error rather than completing.
            throw InformativeException(
                titleResId = de.rendavia.mobility.ticket.ui.R.string.eos_mob_ticket__ticket_expired_title,
                messageResId = de.rendavia.mobility.ticket.ui.R.string.eos_mob_ticket__ticket_expired_message,
            )
        }
    }

    private fun getBarcodeConfiguration(
        backend: BackendKey,
        ticket: TicketMetaWithTemplate
    ): BarcodeConfiguration {
        // A dynamic barcode is used only when security is on and either an Aztec code exists or no
        // fallback is allowed. For example, security on, no code and fallback on gives Static.
        val barcode = if (ticket.ticketSecurityEnabled &&
            (ticket.aztecCode != null || !ticket.ticketSecurityFallback)
        ) {
            if (!ticketSecurityAccessor.supportsMotics && !ticket.ticketSecurityFallback) {
                throw UnsupportedOperationException("This ticket requires motics but ticketmanager has not been compiled with motics.")
            }

            // A configured organization id selects the MobilePlus provider; without one, fallback
            // tickets use Nop and all others throw.
            val providerKey = backendConfigs[backend]?.let {
                TicketSecurityProviderKey.MobilePlus(it)
            } ?: run {
                if (ticket.ticketSecurityFallback) {
                    TicketSecurityProviderKey.Nop
                } else {
                    throw UnsupportedOperationException("This ticket requires motics but no orgId has been provided in setup.")
                }
            }

            // requireNotNull throws here when security is on, fallback is off and no Aztec code
            // was stored.
            BarcodeConfiguration.Dynamic(
                initialAztec = AztecCode.Raw(requireNotNull(ticket.aztecCode)),
                providerKey = providerKey,
                fallbackAztecEnabled = ticket.ticketSecurityFallback,
            )
        } else {
            BarcodeConfiguration.Static
        }
        return barcode
    }
}
