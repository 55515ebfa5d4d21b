/*
 * Contract for looking up a vehicle from a scanned code, where the vehicle may be null.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Vehicle
import kotlinx.coroutines.flow.Flow

interface ScanCodeUseCase {
    suspend operator fun invoke(code: String): Flow<Vehicle?>
}
