/*
 * Streams the country list from UserRepository. It passes on only emissions whose state is idle
 * and whose data is not null, so emissions that are not idle or lack data are dropped.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.account.data.entity.Country
import de.syrozo.core.account.data.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetCountriesImp @Inject constructor(
    private val userRepository: UserRepository
) : GetCountries {
    /**
     * The return type allows null lists, but filterNotNull means none is ever emitted.
     */
    override operator fun invoke(): Flow<List<Country>?> = userRepository.getCountryList()
        .filter { it.isIdle }.map { it.data }.filterNotNull()
}
