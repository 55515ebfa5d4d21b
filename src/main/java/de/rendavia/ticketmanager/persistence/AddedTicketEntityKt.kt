/*
 * Extension property that builds a TicketKey from an added-ticket row's backend and ticket id.
 */
@file:JvmName("AddedTicketEntityKt")

package de.rendavia.ticketmanager.persistence

import de.rendavia.ticketmanager.TicketKey

internal val AddedTicketEntity.ticketKey get() = TicketKey(backend = backend, ticketId = ticketId)
