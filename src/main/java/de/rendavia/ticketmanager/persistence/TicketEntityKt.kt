/*
 * Builds a ticket's TicketKey from the entity's two primary-key columns.
 */
@file:JvmName("TicketEntityKt")

package de.rendavia.ticketmanager.persistence

import de.rendavia.ticketmanager.TicketKey

internal val TicketEntity.ticketKey get() = TicketKey(backend = backend, ticketId = ticketId)
