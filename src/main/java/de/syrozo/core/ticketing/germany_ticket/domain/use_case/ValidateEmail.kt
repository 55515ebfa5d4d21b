/*
 * Contract for a synchronous email check returning true when the address passes.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

interface ValidateEmail {
    operator fun invoke(email: String): Boolean
}
