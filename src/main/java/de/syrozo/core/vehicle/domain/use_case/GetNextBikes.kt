/*
 * Callable contract whose flow emits Result-wrapped lists of NextBikeSection values.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.syrozo.core.vehicle.domain.entity.NextBikeSection
import kotlinx.coroutines.flow.Flow

interface GetNextBikes {
    operator fun invoke(): Flow<Result<List<NextBikeSection>>>
}
