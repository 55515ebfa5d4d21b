/*
 * Contract for an IBAN check that delivers its result as a flow.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import kotlinx.coroutines.flow.Flow

interface ValidateIban {
    suspend operator fun invoke(iban: String?): Flow<Boolean>
}
