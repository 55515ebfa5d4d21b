/*
 * Returns false for a null birthdate, otherwise delegates to the injected validator with the
 * argument 18.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.ticketing.germany_ticket.data.validator.BirthdateValidator
import java.time.LocalDate
import javax.inject.Inject

class ValidateBirthdateImpl @Inject constructor(
    private val birthdateValidator: BirthdateValidator
) : ValidateBirthdate {

    override fun invoke(date: LocalDate?): Boolean {
        // Null short-circuits here, so the validator only ever receives non-null dates.
        date ?: return false
        return birthdateValidator.validate(date, 18)
    }
}
