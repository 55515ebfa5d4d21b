/*
 * Contract for a stream of country lists whose emitted values may be null.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.account.data.entity.Country
import kotlinx.coroutines.flow.Flow

interface GetCountries {
    operator fun invoke(): Flow<List<Country>?>
}
