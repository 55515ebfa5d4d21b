/*
 * Contract for observing the currently selected bike, which may be null.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.syrozo.core.vehicle.data.entity.NextBike
import kotlinx.coroutines.flow.Flow

interface GetSelectedNextBike {
    operator fun invoke(): Flow<NextBike?>
}
