/*
 * Declares a State-wrapped token flow and a suspending call that adds PayPal and answers with a
 * Result flow.
 */
package de.syrozo.core.ticketing.purchase.domain.repository

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow

interface PayPalRepository {

    fun token(): Flow<State<String>>

    suspend fun addPayPal(nonce: String, email: String, deviceData: String): Flow<Result<Unit>>

}
