/*
 * Contract for a stream of return bike places, taking no arguments.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.syrozo.core.vehicle.data.entity.ReturnBikePlace
import kotlinx.coroutines.flow.Flow

interface GetReturnBikeStations {

    operator fun invoke(): Flow<List<ReturnBikePlace>>
}
