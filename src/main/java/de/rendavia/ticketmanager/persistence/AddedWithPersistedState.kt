package de.rendavia.ticketmanager.persistence

import androidx.room.Embedded

/**
 * Result of [TicketDao.getAddedWithPersistedState].
 */
internal data class AddedWithPersistedState(
    @Embedded
    val entry: AddedTicketEntity,

    /**
     * Whether [de.rendavia.ticketmanager.persistence.TicketEntity]s exists in the database with
     * the same key.
     */
    val persisted: Boolean,
)
