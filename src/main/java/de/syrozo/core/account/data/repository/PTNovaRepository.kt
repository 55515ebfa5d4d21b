/*
 * Declares the operations for checking and migrating an Abo account with email and password,
 * connecting with a subscription number and birthday, and reading or removing the connected
 * account. Every method except reload returns a Flow of State, so callers collect it to see
 * progress and outcome. connectedAccount, connection and reload default to DataStrategy.CACHE.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.torvero.common.vehicle.data.entity.CheckIsAboResponse
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.account.data.entity.PTNovaAccount
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface PTNovaRepository {

    fun checkIsAboAccount(email: String, password: String): Flow<State<CheckIsAboResponse>>

    fun migrateAboAccount(
        email: String,
        password: String,
        legal: Boolean,
        marketing: Boolean
    ): Flow<State<Unit>>

    /**
     * The iban is nullable, so a connect call may pass none.
     */
    fun connect(subscriptionNumber: String, birthday: LocalDate, iban: String?): Flow<State<Unit>>

    fun connectedAccount(
        dataStrategy: DataStrategy = DataStrategy.CACHE
    ): Flow<State<PTNovaAccount>>

    fun connection(
        dataStrategy: DataStrategy = DataStrategy.CACHE
    ): Flow<State<Boolean>>

    fun disconnect(): Flow<State<Unit>>

    fun reload(dataStrategy: DataStrategy = DataStrategy.CACHE)
}
