/*
 * Contract for removing the stored legal guardian from the current user's ticket information.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

interface DeleteLegalGuardian {
    suspend operator fun invoke()
}
