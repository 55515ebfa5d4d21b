/*
 * Room row recording that a ticket was added, with the customer code it was added under.
 */
package de.rendavia.ticketmanager.persistence

import androidx.room.Entity

/**
 * The key is composite, so the same ticket id may appear once per backend.
 */
@Entity(
    tableName = "added_tickets",
    primaryKeys = ["backend", "ticketId"],
)
internal data class AddedTicketEntity(
    /** @see BackendEntity.key */
    val backend: String,
    /** @see TicketEntity.id */
    val ticketId: String,
    /** @see TicketEntity.code */
    val customerCode: String,
)
