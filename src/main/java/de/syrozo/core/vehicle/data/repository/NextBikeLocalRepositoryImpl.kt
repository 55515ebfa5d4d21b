/*
 * Keeps the selected bike in memory: selectNextBike writes it into a state flow, and
 * selectedNextBike exposes that flow so collectors see the latest selection.
 */
package de.syrozo.core.vehicle.data.repository

import de.syrozo.core.vehicle.data.entity.NextBike
import de.syrozo.core.vehicle.domain.repository.NextBikeLocalRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class NextBikeLocalRepositoryImpl @Inject constructor() : NextBikeLocalRepository {
    private val _selectedNextBike = MutableStateFlow<NextBike?>(null)

    override fun selectedNextBike(): Flow<NextBike> {
        // filterNotNull hides the initial null, so collectors wait until the first selection; a
        // selection equal to the current one is not emitted again.
        return _selectedNextBike.filterNotNull()
    }

    override fun selectNextBike(nextBike: NextBike) {
        _selectedNextBike.value = nextBike
    }
}
