package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.rendavia.ticketmanager.TicketItem
import de.syrozo.core.ticketing.eos.data.repository.TicketEosRepository
import de.syrozo.core.ticketing.utils.isGermanyTicket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Returns a list of tickets but checks for germany ticket abo's.
 * Uses the SHOP ABO ticket's validUntil and the eetExt ticket's ID prefix to filter them.
 *
 * 1. Group Germany Tickets: Filter for Germany tickets and Group by validUntil.
 * 2. Filter by Type: In each group, filter tickets into shop and eetExt groups based on ID.
 * 3. Validity Check: Apply if both shop and eetExt tickets exist for the same validUntil.
 *      - If shop tickets are more, pick eetExt and excess shop tickets.
 *      - Else, pick eetExt only.
 *      - Else, pick all in group.
 * 4. Non-Germany Tickets: Add all non-Germany tickets to the result.
 * 5. Sort by validFrom: Sort the final list by validFrom date
 */
class TicketsWithAbosImp @Inject constructor(
    private val eosRepository: TicketEosRepository
) : TicketsWithAbos {

    /**
     * Recomputed on every emission of the repository flow, so the filtering always reflects the
     * latest ticket list.
     */
    override operator fun invoke(): Flow<List<TicketItem>> = eosRepository.ticketItems().map { tickets ->
        checkGermanyTicketsAbo(tickets)
    }

    private fun checkGermanyTicketsAbo(tickets: List<TicketItem>): List<TicketItem> {
        val germanyTickets = tickets.filter { it.isGermanyTicket }
        // Tickets whose metadata or validUntil is null all share one group keyed by null.
        val groupedTickets = germanyTickets.groupBy { it.metadata?.validUntil }
        val result = mutableListOf<TicketItem>()
        groupedTickets.values.forEach { group ->
            val shopTickets = group.filter { it.ticketKey.ticketId.startsWith("SHOP", ignoreCase = true) }
            // Both prefix checks ignore case. A ticket matching neither prefix is dropped when its
            // group holds both kinds.
            val eetExtTickets = group.filter { it.ticketKey.ticketId.startsWith("eet-ext", ignoreCase = true) }
            when {
                shopTickets.isNotEmpty() && eetExtTickets.isNotEmpty() -> {
                    // Logic to determine validity based on the number of tickets
                    val ticketsToAdd = if (shopTickets.size > eetExtTickets.size) {
                        // If there are more shopTickets, pick eetExtTicket and differential shopTickets
                        shopTickets.drop(eetExtTickets.size) + eetExtTickets
                    } else {
                        // Otherwise, pick all eetExtTickets
                        eetExtTickets
                    }
                    result.addAll(ticketsToAdd)
                }
                else -> result.addAll(group)
            }
        }

        val nonGermanyTickets = tickets.filter { !it.isGermanyTicket }

        // sortedBy puts null validFrom first, and it is stable, so ties keep non-Germany tickets
        // ahead.
        return (nonGermanyTickets + result).sortedBy { it.metadata?.validFrom }
    }

}
