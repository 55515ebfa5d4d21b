/*
 * Forwards the email string unchanged to the injected validator and returns its result, adding no
 * checks of its own.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.ticketing.germany_ticket.data.validator.EmailValidator
import javax.inject.Inject

class ValidateEmailImpl @Inject constructor(
    private val emailValidator: EmailValidator
) : ValidateEmail {

    override fun invoke(email: String): Boolean {
        return emailValidator.validate(email)
    }
}
