/*
 * Contract for deciding whether an IBAN string is acceptable.
 */
package de.syrozo.core.ticketing.germany_ticket.data.validator

interface IbanValidator {
    fun validate(iban: String): Boolean
}
