/*
 * Contract for streaming the current bike rental, where success(null) means there is none.
 */
package de.syrozo.core.nextbike.domain.use_case

import de.torvero.common.vehicle.data.entity.Rental
import kotlin.Result
import kotlinx.coroutines.flow.Flow

interface GetCurrentBikeRentalUseCase {
    operator fun invoke(): Flow<Result<Rental?>>
}
