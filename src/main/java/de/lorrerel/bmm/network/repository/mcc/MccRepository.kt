/*
 * Defines a campaign subscription that takes two four-digit strings and reports its outcome as a
 * flow of NetworkResult states.
 */
package de.lorrerel.bmm.network.repository.mcc

import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.flow.Flow

interface MccRepository {
    suspend fun subscribeToCampaign(
        first4Digits: String,
        last4Digits:String
    ): Flow<NetworkResult<Unit>>
}
