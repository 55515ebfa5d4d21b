/*
 * Contract for a suspending use case returning the current user's id, or null.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

interface GetUserId {
    suspend operator fun invoke(): String?
}
