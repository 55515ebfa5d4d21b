/*
 * Forwards the unchecked filter ids unchanged to UncheckedRepository.save and suspends until that
 * call returns.
 */
package de.torvero.common.map_filter.domain.use_case

import de.torvero.common.map_filter.data.repository.UncheckedRepository
import javax.inject.Inject

class SaveUncheckedMapFiltersImp @Inject constructor(
    private val uncheckedRepository: UncheckedRepository,
) : SaveUncheckedMapFilters {

    override suspend fun invoke(data: List<String>) {
        uncheckedRepository.save(data)
    }
}
