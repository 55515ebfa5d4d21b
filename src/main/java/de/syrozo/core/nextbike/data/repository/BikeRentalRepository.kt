/*
 * Contract for bike rental storage. It holds a nullable clicked-rental id that a suspending call
 * sets and a flow exposes. It returns pause, resume and unlock requests as flows, and keeps two
 * mutable skip flags that are read synchronously.
 */
package de.syrozo.core.nextbike.data.repository

import de.torvero.common.data.State
import de.torvero.common.vehicle.data.entity.Rental
import kotlin.Result
import kotlinx.coroutines.flow.Flow

interface BikeRentalRepository {
    suspend fun changeClickedRental(rentalId: String?)

    fun clickedRental(): Flow<String?>

    fun pauseRental(rentalId: String): Flow<Result<Unit>>

    fun resumeRental(rentalId: String): Flow<Result<Unit>>

    fun unlock(rentalId: String): Flow<State<Unit>>

    suspend fun changeCurrentRental(rental: Rental?)

    var skipBikeReserveComplete: Boolean

    var skipCargoOnBoarding: Boolean
}
