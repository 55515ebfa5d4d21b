/*
 * Declares a source that streams whole lists of bikes.
 */
package de.syrozo.core.vehicle.domain.repository

import de.syrozo.core.vehicle.data.entity.NextBike
import kotlinx.coroutines.flow.Flow

interface NextBikeRemoteRepository {
  fun getNextBikes(): Flow<List<NextBike>>
}
