/*
 * Emits NetworkResult.Loading with true to a collector of ResolveMasterContractCodeResponse
 * results, before any success or error value.
 */
package de.lorrerel.bmm.network.repository

import de.lorrerel.bmm.network.model.backend.resolvecode.ResolveMasterContractCodeResponse
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<ResolveMasterContractCodeResponse>>.emitLoading() {
    emit(NetworkResult.Loading(true))
}
