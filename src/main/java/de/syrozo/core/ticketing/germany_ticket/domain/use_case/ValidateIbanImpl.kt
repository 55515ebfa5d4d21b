/*
 * Wraps the IBAN check in a cold flow emitting one Boolean each time it is collected.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.ticketing.germany_ticket.data.validator.IbanValidator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class ValidateIbanImpl @Inject constructor(
    private val ibanValidator: IbanValidator
) : ValidateIban {

    override suspend fun invoke(iban: String?): Flow<Boolean> {
        return flow {
            // Null or empty input emits false; short-circuiting keeps it from the validator.
            emit(!iban.isNullOrEmpty() && ibanValidator.validate(iban))
        }
    }
}
