/*
 * Contract for checking a possibly null birthdate, returning true when it passes.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import java.time.LocalDate

interface ValidateBirthdate {
    operator fun invoke(date: LocalDate?): Boolean
}
