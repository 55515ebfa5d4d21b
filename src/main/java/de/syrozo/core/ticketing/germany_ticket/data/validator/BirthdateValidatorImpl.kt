/*
 * Implements BirthdateValidator by passing date and age unchanged to the shared ageCheck
 * extension.
 */
package de.syrozo.core.ticketing.germany_ticket.data.validator

import de.torvero.common.data.util.ageCheck

import java.time.LocalDate

import javax.inject.Inject

class BirthdateValidatorImpl @Inject constructor() : BirthdateValidator {
    override fun validate(date: LocalDate, age: Int) = date.ageCheck(age)
}
