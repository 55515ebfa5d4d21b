/*
 * Declares a callable use case whose flow emits results carrying a nullable rental.
 */
package de.syrozo.core.voi.domain.use_case

import de.torvero.common.vehicle.data.entity.Rental

import kotlinx.coroutines.flow.Flow

interface GetCurrentVoiRentalUseCase {
    operator fun invoke(): Flow<Result<Rental?>>
}
