/*
 * Contract whose flow emits a Result-wrapped Rental for a rental id.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Rental
import kotlinx.coroutines.flow.Flow

interface GetRentalDetailsUseCase {
    operator fun invoke(rentalId: String): Flow<Result<Rental>>
}
