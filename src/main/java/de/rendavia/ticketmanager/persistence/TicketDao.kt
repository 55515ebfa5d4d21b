package de.rendavia.ticketmanager.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Upsert
import de.rendavia.ticketmanager.TicketKey
import kotlinx.coroutines.flow.Flow

/**
 * Data access object to access the persisted [de.rendavia.ticketmanager.Ticket]s.
 */
@Dao
internal abstract class TicketDao {
    @Query(
        """
        SELECT *
        FROM ticket, persisted
        WHERE persisted.backend = $BACKEND_ENTITY_ALIAS.key
            AND persisted.backend = ticket.backend
            AND persisted.ticketId = ticket.id
            AND ticket.backend = :backend
            AND ticket.id = :ticketId
        """
    )
    /**
     * Emits null while the ticket lacks a persisted entry or a matching backend row.
     */
    abstract fun ticketById(backend: String, ticketId: String): Flow<TicketEntity?>

    /**
     * A [Flow] of all persisted [TicketEntity]s keyed by their [TicketKey].
     */
    @Query(
        """
        SELECT *
        FROM ticket, persisted
        WHERE persisted.backend = $BACKEND_ENTITY_ALIAS.key
            AND persisted.backend = ticket.backend
            AND persisted.ticketId = ticket.id
        """
    )
    abstract fun addedWithPersisted(): Flow<Map<TicketKey, TicketEntity>>

    @Query(SQL_ADDED_WITH_PERSISTED_STATE)
    abstract suspend fun getAddedWithPersistedState(): Map<String, List<AddedWithPersistedState>>

    @Query(
        """
        DELETE
        FROM ticket
        WHERE backend = :backend
            AND id IN (:ticketIds)
        """
    )
    abstract suspend fun delete(backend: String, ticketIds: Collection<String>)

    /**
     * Removes the entries matching [ticketKeys], one delete per backend.
     */
    open suspend fun delete(ticketKeys: Iterable<TicketKey>) {
        // Empty input sends no query; each backend gets a single IN delete.
        ticketKeys
            .groupBy(TicketKey::backend)
            .forEach { (backend, ticketKeys) ->
                delete(backend, ticketKeys.map(TicketKey::ticketId))
            }
    }

    /**
     * Clears only the ticket table; added and persisted rows stay.
     */
    @Query("DELETE FROM ticket")
    abstract suspend fun deleteAll()

    /**
     * The default conflict strategy aborts, so a duplicate backend/ticketId pair throws.
     */
    @Insert
    abstract suspend fun insertAddedTickets(addedTickets: List<AddedTicketEntity>)

    /**
     * Updates the row in place when its primary key already exists.
     */
    @Upsert
    abstract suspend fun insert(ticket: TicketEntity)
}
