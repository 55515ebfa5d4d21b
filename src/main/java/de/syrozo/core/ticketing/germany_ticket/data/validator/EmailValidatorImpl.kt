/*
 * Implements EmailValidator by returning the shared validateEmail extension's result for the
 * string unchanged.
 */
package de.syrozo.core.ticketing.germany_ticket.data.validator

import de.syrozo.core.common.util.validateEmail

import javax.inject.Inject

class EmailValidatorImpl @Inject constructor() : EmailValidator {
    override fun validate(email: String): Boolean {
        return email.validateEmail()
    }
}
