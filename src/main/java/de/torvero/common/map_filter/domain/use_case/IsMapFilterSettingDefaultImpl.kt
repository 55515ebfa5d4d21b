/*
 * Reports the default setting: it emits true exactly when no filter id is stored as unchecked, and
 * emits once for every emission of the unchecked-id flow.
 */
package de.torvero.common.map_filter.domain.use_case

import de.torvero.common.map_filter.data.repository.UncheckedRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IsMapFilterSettingDefaultImpl @Inject constructor(
    private val uncheckedRepository: UncheckedRepository,
) : IsMapFilterSettingDefault {

    override fun invoke(): Flow<Boolean> = uncheckedRepository.uncheckedFilters().map { unchecked ->
        unchecked.isEmpty()
    }
}
