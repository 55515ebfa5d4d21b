/*
 * Declares storage for the chosen bike: selectNextBike records a bike, and selectedNextBike
 * streams it, which may be null.
 */
package de.syrozo.core.vehicle.domain.repository

import de.syrozo.core.vehicle.data.entity.NextBike
import kotlinx.coroutines.flow.Flow

interface NextBikeLocalRepository {

  fun selectNextBike(nextBike: NextBike)

  fun selectedNextBike(): Flow<NextBike?>
}
