package de.rendavia.ticketmanager

import android.content.Context
import android.content.Intent
import de.rendavia.ticketmanager.core.TicketManagerDependencyGraph
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Public entry point. Instances come from Factory.create, which hands every argument to the
 * internal dependency graph.
 */
interface TicketManager {

    /**
     * Returns a flow emitting the currently known set of tickets.
     *
     * The list contains [TicketItem]s in any of the states [TicketItem.Loading], [TicketItem.Added],
     * [TicketItem.Available], or [TicketItem.Error].
     */
    fun getAllTickets(): Flow<List<TicketItem>>

    /**
     * Adds tickets.
     *
     * @param ticketData All the tickets that shall be added.
     */
    suspend fun addTickets(ticketData: Collection<TicketData>)

    /**
     * Deletes all tickets.
     */
    suspend fun deleteAllTickets()

    /**
     * Deletes specific tickets.
     *
     * @param ticketKeys All the tickets that shall be deleted.
     */
    suspend fun deleteTickets(ticketKeys: Collection<TicketKey>)

    /**
     * Requests tickets to be synced.
     *
     * @param force Whether the sync shall be forced.
     */
    fun sync(force: Boolean = false)

    /**
     * Creates an intent for starting an Activity showing the details of the ticket with the given [ticketKey].
     */
    fun createTicketIntent(ticketKey: TicketKey): Intent

    /**
     * The default time zone is an IANA region id, so derived times follow its daylight-saving
     * shifts rather than a fixed UTC offset.
     */
    companion object Factory {
        /**
         * Creates a [TicketManager] through the internal dependency graph.
         *
         * @param context                Any (application) context will do.
         * @param scope                  The coroutine scope used by the ticket manager.
         * @param config                 The configuration holding the [ThemeConfiguration] and the list of
         *                               [BackendConfiguration]s.
         * @param timeZone               The default time zone.
         * @param ticketManagerProvider  Optional factory creating a [TicketManager] from a [Context];
         *                               may be `null`.
         */
        fun create(context: Context, scope: CoroutineScope, config: TicketManagerConfiguration, timeZone: ZoneId = ZoneId.of("Europe/Berlin"), ticketManagerProvider: ((Context) -> TicketManager)? = null): TicketManager {
            // All arguments, including a null ticketManagerProvider, pass unchanged to the graph.
            // This factory adds no checks of its own.
            return TicketManagerDependencyGraph.create(context, scope, config, timeZone, ticketManagerProvider)
        }
    }
}
