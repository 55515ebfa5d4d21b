/*
 * Emits a Loading result with its flag set to true into a collector of LoyaltyConnectResponse
 * results.
 */
package de.lorrerel.abo.feature.abo.data.repository

import de.lorrerel.abo.feature.abo.data.model.loyalty.LoyaltyConnectResponse
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<LoyaltyConnectResponse>>.emitLoyaltyConnectLoading() {
    emit(NetworkResult.Loading(true))
}
