/*
 * Resolves a scanned code to a vehicle by returning the rental repository's flow, which may emit
 * null; this class adds no mapping or checks.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Vehicle
import de.syrozo.core.vehicle.data.repository.RentalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ScanCodeUseCaseImpl @Inject constructor(
    private val rentalRepository: RentalRepository
): ScanCodeUseCase {
    /**
     * The code is passed through unchanged to the repository.
     */
    override suspend operator fun invoke(code: String): Flow<Vehicle?> =
        rentalRepository.scanCode(code)
}
