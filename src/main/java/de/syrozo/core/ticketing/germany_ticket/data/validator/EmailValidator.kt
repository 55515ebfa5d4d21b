/*
 * Contract for deciding whether an email string is acceptable.
 */
package de.syrozo.core.ticketing.germany_ticket.data.validator

interface EmailValidator {
    fun validate(email: String): Boolean
}
