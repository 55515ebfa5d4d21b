/*
 * Stores, syncs and displays tickets by passing each call to a TicketRepository or, for display,
 * to ShowTicketUseCase. Added tickets are checked against the configured backend set before
 * anything is written. Collecting the ticket flow triggers a non-forced sync first. Display
 * intents combine a ticket key with the theme's two colors.
 */
package de.rendavia.ticketmanager.core

import android.content.Intent

import de.rendavia.mobility.ticket.api.ShowTicketUseCase
import de.rendavia.ticketmanager.ThemeConfiguration
import de.rendavia.ticketmanager.TicketData
import de.rendavia.ticketmanager.TicketItem
import de.rendavia.ticketmanager.TicketKey
import de.rendavia.ticketmanager.TicketManager
import de.rendavia.ticketmanager.persistence.MissingBackendKeyException
import de.rendavia.ticketmanager.persistence.TicketRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

@Suppress("TooManyFunctions")
internal class TicketManagerImpl(
    private val ticketRepository: TicketRepository,
    private val showTicketUseCase: ShowTicketUseCase,
    private val themeConfiguration: ThemeConfiguration,
    private val backends: Set<@JvmSuppressWildcards String>,
) : TicketManager {
    override fun sync(force: Boolean) {
        ticketRepository.sync(force)
    }

    /**
     * Every entry is checked before the repository is called, so the batch is stored whole or not
     * at all.
     */
    override suspend fun addTickets(ticketData: Collection<TicketData>) {
        val list = ticketData.toList()
        list.forEach {
            // With backends {"a"}, a batch holding one ticket for backend "b" throws here, and the
            // tickets for "a" are not stored either.
            if (it.backend !in backends) {
                throw MissingBackendKeyException(it.backend)
            }
        }
        ticketRepository.addTickets(list)
    }

    // Trigger a non-forced sync whenever the ticket flow starts being collected
    override fun getAllTickets(): Flow<List<TicketItem>> = ticketRepository.getTickets().onStart {
        // onStart runs once for each new collector, before the repository flow emits, so two
        // collectors trigger two syncs.
        ticketRepository.sync(false)
    }

    override fun createTicketIntent(ticketKey: TicketKey): Intent {
        // The key's ticketId is passed as the orderId, and the colors come from the injected theme
        // rather than from the caller.
        return showTicketUseCase.showWebViewTicket(
            backend = ticketKey.backend,
            orderId = ticketKey.ticketId,
            primaryColor = themeConfiguration.primaryColor,
            onPrimaryColor = themeConfiguration.onPrimaryColor,
        )
    }

    override suspend fun deleteTickets(ticketKeys: Collection<TicketKey>) {
        // Converting to a set drops duplicate keys, so a key listed twice reaches the repository
        // only once.
        ticketRepository.deleteTickets(ticketKeys.toSet())
    }

    override suspend fun deleteAllTickets() {
        ticketRepository.deleteAllTickets()
    }
}
