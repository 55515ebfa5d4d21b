/*
 * Contract for reading the authenticated user's id, which may be null.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

interface GetAuthUserId {
    suspend operator fun invoke(): String?
}
