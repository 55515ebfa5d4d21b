/*
 * Declares the data operations for abo accounts: loading the user with their abo data, and linking
 * or unlinking VAG, DB and infra abos. Each call suspends and returns a Flow of NetworkResult,
 * which callers collect to get the outcome.
 */
package de.lorrerel.abo.feature.abo.data.repository

import de.lorrerel.abo.feature.abo.data.model.dbabo.DbAboConnectRequest
import de.lorrerel.abo.feature.abo.data.model.dbabo.DbAboResponse
import de.lorrerel.abo.feature.abo.data.model.infraabo.InfraAboConnectRequest
import de.lorrerel.abo.feature.abo.data.model.infraabo.InfraAboResponse
import de.lorrerel.abo.feature.abo.data.model.loyalty.LoyaltyConnectRequest
import de.lorrerel.abo.feature.abo.data.model.loyalty.LoyaltyConnectResponse
import de.lorrerel.abo.feature.abo.domain.model.AboUser
import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.flow.Flow

interface AboRepository {

    suspend fun loadUserAndAboData(): Flow<NetworkResult<AboUser>>

    /**
     * Unlink calls take no request and yield Unit, so only the NetworkResult state reports the
     * outcome.
     */
    suspend fun unlinkVagAbo(): Flow<NetworkResult<Unit>>

    /**
     * Unlike the DB and infra connects, the VAG connect uses the loyalty request and response
     * types.
     */
    suspend fun connectVagAboV2(request: LoyaltyConnectRequest): Flow<NetworkResult<LoyaltyConnectResponse>>

    suspend fun connectDbAbo(request: DbAboConnectRequest): Flow<NetworkResult<DbAboResponse>>

    suspend fun connectInfraAbo(request: InfraAboConnectRequest): Flow<NetworkResult<InfraAboResponse>>

    suspend fun unlinkDbAbo(): Flow<NetworkResult<Unit>>

    suspend fun unlinkInfraAbo(): Flow<NetworkResult<Unit>>
}
