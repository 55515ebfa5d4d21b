/*
 * Turns a stream of purchase results into an ordered series of effects. Each purchase state yields
 * a purchase effect, and idle results with a ticket list trigger a download. The downloaded items
 * are narrowed to the bought tickets and converted by asState into loading or idle, which yields
 * download, state and done effects.
 */
package de.syrozo.nuernbergmobil.ticketing.util

import android.util.Log
import de.rendavia.ticketmanager.TicketItem
import de.torvero.common.data.State
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DownloadTicket
import de.syrozo.core.ticketing.ticket.data.entity.BuyResponse
import de.syrozo.core.ticketing.ticket.data.entity.TicketResponse
import de.syrozo.nuernbergmobil.ticketing.view.model.PurchaseEffectFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

/**
 * Suspends until the upstream flow completes, because the chain ends in collect.
 */
internal suspend fun <T> Flow<State<BuyResponse?>>.process(
    downloadTicket: DownloadTicket,
    effectFlow: MutableSharedFlow<T>,
    effectFactory: PurchaseEffectFactory<T>
) = map { buyState ->
        buyState.mapData {
            it?.tickets?.map { ticket -> ticket.ticketId }.also { Log.d("###", "Von ticketing/orders gekaufte Tickets = $it" )}
            it?.tickets
        }
    }
    .onEach { buyState ->
        effectFlow.emit(effectFactory.createPurchaseStateEffect(buyState))
    }
    .filterIsInstance<State.Idle<List<TicketResponse>>>()
    .map {
        it.data
    }
    .filterNotNull()
    .mapLatest {
        effectFlow.emit(effectFactory.createDownLoadStateEffect(State.loading()))
        downloadTicket(it).filterBoughtTickets(it)
    }
    .asState()
    .onEach {
        effectFlow.emit(effectFactory.createDownLoadStateEffect(it))
    }
    .collect {
        effectFlow.emit(effectFactory.createStateEffect(it))
        // An empty list from filterBoughtTickets is still idle, so it also produces the done
        // effect.
        if (it.isIdle) {
            effectFlow.emit(effectFactory.createDoneEffect())
        }
    }

/**
 * Keeps only the tickets whose ids are among [boughtTickets]; returns an empty list unless every bought ticket
 * was found.
 */
fun List<TicketItem>.filterBoughtTickets(boughtTickets: List<TicketResponse>): List<TicketItem> {
    val ticketIds = boughtTickets.map { it.ticketId }.toSet()
    // Example: bought tickets A and B with only A downloaded gives one match, so 1 != 2 and the
    // result is empty.
    return this.filter { ticketIds.contains(it.ticketKey.ticketId) }
        .takeIf { it.size == boughtTickets.size }
        .orEmpty()
}

fun Flow<List<TicketItem>>.asState(): Flow<State<List<TicketItem>>> = map {
    // One item that is still loading makes the whole list loading; an empty list becomes idle.
    val loadingItem = it.firstOrNull { ticket -> ticket.isLoading }
    if (loadingItem != null) State.loading() else State.idle(it)
}
