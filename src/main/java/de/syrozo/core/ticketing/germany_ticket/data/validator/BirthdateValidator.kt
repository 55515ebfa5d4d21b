/*
 * Contract for checking a birthdate against an integer age value.
 */
package de.syrozo.core.ticketing.germany_ticket.data.validator

import java.time.LocalDate

interface BirthdateValidator {
    fun validate(date: LocalDate, age: Int): Boolean
}
