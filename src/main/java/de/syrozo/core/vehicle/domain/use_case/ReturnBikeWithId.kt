/*
 * Contract for returning a bike by its id alone, emitting possibly null responses.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.syrozo.core.vehicle.data.entity.ReturnResponse
import kotlinx.coroutines.flow.Flow

interface ReturnBikeWithId {
    suspend operator fun invoke(id: String): Flow<ReturnResponse?>
}
