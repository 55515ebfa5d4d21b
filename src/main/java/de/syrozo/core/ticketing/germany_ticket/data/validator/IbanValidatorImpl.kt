/*
 * Implements IbanValidator by returning the shared isValidIban extension's verdict for the string
 * unchanged.
 */
package de.syrozo.core.ticketing.germany_ticket.data.validator

import de.syrozo.core.common.util.isValidIban

import javax.inject.Inject

class IbanValidatorImpl @Inject constructor() : IbanValidator {
    override fun validate(iban: String): Boolean {
        return iban.isValidIban()
    }
}
