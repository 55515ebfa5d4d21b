package de.rendavia.ticketmanager.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.MapInfo
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.rendavia.ticketmanager.TicketKey
import kotlinx.coroutines.flow.Flow

/**
 * Data access object to access the persisted [de.rendavia.ticketmanager.Ticket]s.
 */
@Dao
internal abstract class TicketDao {
    @Query(
        "SELECT * FROM tickets WHERE backend = :backend AND ticketId = :ticketId"
    )
    /**
     * Emits null while the ticket's content is not stored.
     */
    abstract fun ticketById(backend: String, ticketId: String): Flow<TicketEntity?>

    /**
     * A [Flow] of all added tickets' keys, each with its stored [TicketEntity], or null while the
     * content is not stored.
     */
    @Query(
        """
        SELECT added.backend, added.ticketId, persisted.*
        FROM added_tickets AS added
        LEFT JOIN tickets AS persisted
            ON persisted.backend == added.backend AND persisted.ticketId == added.ticketId
        """
    )
    abstract fun addedWithPersisted(): Flow<Map<TicketKey, TicketEntity?>>

    @MapInfo(keyColumn = "backend")
    @Query(SQL_ADDED_WITH_PERSISTED_STATE)
    abstract suspend fun getAddedWithPersistedState(): Map<String, List<AddedWithPersistedState>>

    @Query(
        """
        DELETE
        FROM added_tickets
        WHERE backend = :backend
            AND ticketId IN (:ticketIds)
        """
    )
    abstract suspend fun delete(backend: String, ticketIds: Collection<String>)

    /**
     * Removes the entries matching [ticketKeys], one delete per backend.
     */
    @Transaction
    open suspend fun delete(ticketKeys: Iterable<TicketKey>) {
        // Empty input sends no query; each backend gets a single IN delete.
        ticketKeys
            .groupBy(TicketKey::backend)
            .forEach { (backend, ticketKeys) ->
                delete(backend, ticketKeys.map(TicketKey::ticketId))
            }
    }

    /**
     * Clears only the added_tickets table; stored ticket content stays.
     */
    @Query("DELETE FROM added_tickets")
    abstract suspend fun deleteAll()

    /**
     * A backend/ticketId pair that is already added is skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertAddedTickets(addedTickets: List<AddedTicketEntity>)

    /**
     * The default conflict strategy aborts, so storing a ticket twice throws.
     */
    @Insert
    abstract suspend fun insert(ticket: TicketEntity)
}
