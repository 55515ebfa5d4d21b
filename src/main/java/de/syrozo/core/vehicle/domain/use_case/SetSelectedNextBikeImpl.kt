/*
 * Stores the selection by handing the given NextBike to the local NextBike repository
 * synchronously; nothing is returned or checked here.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.syrozo.core.vehicle.data.entity.NextBike
import de.syrozo.core.vehicle.domain.repository.NextBikeLocalRepository
import javax.inject.Inject

class SetSelectedNextBikeImpl @Inject constructor(
    private val nextBikeLocalRepository: NextBikeLocalRepository
): SetSelectedNextBike {
    override fun invoke(nextBike: NextBike) {
        nextBikeLocalRepository.selectNextBike(nextBike)
    }

}
