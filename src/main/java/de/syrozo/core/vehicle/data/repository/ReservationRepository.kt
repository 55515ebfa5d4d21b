/*
 * Declares reserving a vehicle by type and id, optionally long-term, and cancelling it, with
 * outcomes wrapped in Result.
 */
package de.syrozo.core.vehicle.data.repository

import de.torvero.common.vehicle.data.entity.VehicleType

import kotlin.Result

import kotlinx.coroutines.flow.Flow

interface ReservationRepository {

    fun reserve(vehicleType: VehicleType, id: String, isLongTermReservation: Boolean): Flow<Result<Unit>>

    suspend fun cancel(): Flow<Result<Boolean>>
}
