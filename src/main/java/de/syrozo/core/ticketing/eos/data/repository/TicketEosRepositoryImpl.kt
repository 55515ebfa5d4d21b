/*
 * Bridges ticket responses from a TicketRepository into a TicketManager and republishes the
 * manager's ticket lists, with expired entries filtered out, through a shared flow that replays
 * its latest list. On construction two IO coroutines start. One feeds repository tickets into the
 * manager on each Idle state. The other forwards every cleaned list from the manager into the
 * shared flow. ticketDownload adds a batch of tickets and suspends until the manager reports a
 * list containing every new ticket id, with nothing still Added or Loading.
 */
package de.syrozo.core.ticketing.eos.data.repository

import android.util.Log
import de.rendavia.ticketmanager.TicketData
import de.rendavia.ticketmanager.TicketItem
import de.rendavia.ticketmanager.TicketManager
import de.torvero.common.data.State
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.ticketing.ext.availableNotExpiredOrErrorTickets
import de.syrozo.core.ticketing.ticket.data.entity.TicketResponse
import de.syrozo.core.ticketing.ticket.data.repository.TicketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class TicketEosRepositoryImpl(
    private val ticketRepository: TicketRepository,
    private val ticketManager: TicketManager,
) : TicketEosRepository {

    /**
     * With replay = 1, a new collector immediately gets the most recent list, and first() in the
     * Error branch returns it without waiting once anything has been emitted.
     */
    private val ticketItems = MutableSharedFlow<List<TicketItem>>(replay = 1)

    /**
     * Suspends until the cleaned manager flow emits a matching list. For new ids A and B, the list
     * [A Available, B Loading] is skipped and [A Available, B Error] is accepted. If the flow
     * completes with no match, it throws. A new ticket removed as expired keeps
     * containsAllNewTickets false.
     */
    override suspend fun ticketDownload(newTickets: List<TicketResponse>): List<TicketItem> {
        val newTicketsData = ticketData(newTickets)
        newTicketsData.logTicketData(title = "TicketDownload -> Add new tickets && getAllTickets():")
        ticketManager.addTickets(newTicketsData)
        // Wait for the first list that contains every new ticket and no unresolved ones
        val downloadedItems = ticketManager.getAllTickets().removeExpiredTickets()
            .firstOrNull { items ->
                items.containsAllNewTickets(newTicketsData) && items.hasOnlyAvailableOrErrorTickets()
            }
        Log.d("###", "ticketDownload finished -> tickets: ${downloadedItems?.map { it.ticketKey.ticketId }}")
        return downloadedItems ?: throw IllegalStateException("Ticket download didn't get all tickets.")
    }

    override fun ticketItems(): Flow<List<TicketItem>> = ticketItems.filterNotNull()

    /**
     * Every TicketData gets the same fixed first argument, plus the response's ticketId and
     * customerCode.
     */
    private fun ticketData(response: TicketResponse): TicketData =
        TicketData(
            "nuernbergmobil-live",
            response.ticketId,
            response.customerCode,
        )

    private fun ticketData(responses: List<TicketResponse>): List<TicketData> =
        responses.map(::ticketData)

    /**
     * Returns false at the first Added or Loading item, so only fully resolved lists pass. An
     * empty list yields true.
     */
    private fun List<TicketItem>.hasOnlyAvailableOrErrorTickets(): Boolean {
        var hasOnlyAvailableOrErrorTickets = true
        for (item in this) {
            if (item is TicketItem.Added || item is TicketItem.Loading) {
                hasOnlyAvailableOrErrorTickets = false
                break
            }
        }
        return hasOnlyAvailableOrErrorTickets
    }

    /**
     * Compares ids only, so duplicate ids don't matter. An empty new-ticket list always passes.
     */
    private fun List<TicketItem>.containsAllNewTickets(newTickets: List<TicketData>): Boolean =
        asIdsFromTicketItems().containsAll(newTickets.asIdsFromTicketData())

    private fun List<TicketItem>.asIdsFromTicketItems(): List<String> =
        map { it.ticketKey.ticketId }

    private fun List<TicketData>.asIdsFromTicketData(): List<String> = map { it.ticketId }

    private fun logTicket(item: TicketItem) {
        when (item) {
            is TicketItem.Added ->
                Log.d("###","TicketItem.Added: ${item.ticketKey.ticketId}")
            is TicketItem.Loading ->
                Log.d("###","TicketItem.Loading: ${item.ticketKey.ticketId}")
            is TicketItem.Available ->
                Log.d("###",
                    "TicketItem.Available: ${item.ticketKey.ticketId}: ${item.metadata?.title} " +
                    "-> valid FROM ${item.metadata?.validFrom} UNTIL ${item.metadata?.validUntil}")
            is TicketItem.Error ->
                Log.d("###","TicketItem.Error: ${item.ticketKey.ticketId} " +
                        "message: ${item.throwable.message}")
        }
    }

    /**
     * Logs the optional title, then each item, and returns the same list so calls can be chained.
     */
    private fun List<TicketItem>.logTickets(title: String? = null): List<TicketItem> {
        title?.logTitle()
        onEach(::logTicket)
        return this
    }

    private fun TicketData.logTicketData(): TicketData {
        Log.d("###", ticketId.toString())
        return this
    }

    private fun List<TicketData>.logTicketData(title: String? = null) {
        title?.logTitle()
        onEach {
            it.logTicketData()
        }
    }

    /**
     * A null list is logged as "No ticket exists" and returned unchanged.
     */
    private fun List<TicketResponse>?.logTickets(): List<TicketResponse>? {
        Log.d("###",
            "init{} -> add tickets to ticket manager: ${this?.map { it.ticketId } ?: "No ticket exists"}")
        return this
    }

    private fun Flow<List<TicketItem>>.logTickets(title: String? = null): Flow<List<TicketItem>> {
        title?.logTitle()
        return onEach { it.logTickets() }
    }

    private fun String.logTitle() = Log.d("###","-------> $this")

    private fun Flow<List<TicketItem>>.ensureResolvedTicketList() = filter { items ->
        items.none { it is TicketItem.Added || it is TicketItem.Loading }
    }

    /**
     * Applied to each emission, logging the full list before and after filtering with
     * availableNotExpiredOrErrorTickets.
     */
    private fun Flow<List<TicketItem>>.removeExpiredTickets(): Flow<List<TicketItem>> =
        map {
            it.logTickets(title = "Before cleaning -> all tickets")
                .availableNotExpiredOrErrorTickets()
                .logTickets(title = "Cleaned list -> not expired tickets or error tickets")
        }

    /**
     * Both scopes are created inline and not kept, so this class holds no handle to cancel either
     * collector.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            ticketRepository.tickets(DataStrategy.IGNORE).collect { state ->
                state.data.logTickets()
                when (state) {
                    is State.Idle -> {
                        // Repository tickets are added before the snapshot is taken, and only the
                        // first cleaned list is emitted. An empty list is emitted if the manager
                        // flow completes without emitting.
                        state.data?.let { ticketManager.addTickets(ticketData(it)) }
                        ticketItems.emit(
                            ticketManager.getAllTickets().removeExpiredTickets().firstOrNull() ?: emptyList()
                        )
                    }
                    // Re-emit the last known list
                    is State.Error -> ticketItems.emit(ticketItems.first())
                    is State.Loading -> Unit
                }
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            // Both coroutines emit into ticketItems, so which list a collector sees last depends
            // on how the two are scheduled.
            ticketManager.getAllTickets().removeExpiredTickets().collect {
                it.logTickets("collected tickets")
                ticketItems.emit(it)
            }
        }
    }
}
