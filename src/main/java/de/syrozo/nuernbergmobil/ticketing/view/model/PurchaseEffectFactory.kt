/*
 * Lets purchase code create effects of a caller-chosen type T, one per case: done, ticket list
 * state, download state and purchase response state.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.rendavia.ticketmanager.TicketItem
import de.torvero.common.data.State
import de.syrozo.core.ticketing.ticket.data.entity.TicketResponse

interface PurchaseEffectFactory<T> {
    fun createDoneEffect(): T
    fun createStateEffect(state: State<List<TicketItem>>): T
    fun createDownLoadStateEffect(state: State<List<TicketItem>>): T
    fun createPurchaseStateEffect(state: State<List<TicketResponse>>): T
}
