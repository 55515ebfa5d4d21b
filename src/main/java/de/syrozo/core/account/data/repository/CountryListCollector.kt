/*
 * Collects country-list states by storing each one as the current value of the repository's
 * countryListChannel, overwriting the previous one.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.Country

import kotlinx.coroutines.flow.FlowCollector

internal class CountryListCollector<T>(
    private val repository: UserRepositoryImpl
) : FlowCollector<State<List<Country>>> {
    override suspend fun emit(value: State<List<Country>>) {
        repository.countryListChannel.value = value
    }
}
