/*
 * Wraps the given throwable in NetworkResult.Error and emits it to a collector of
 * ResolveMasterContractCodeResponse results.
 */
package de.lorrerel.bmm.network.repository

import de.lorrerel.bmm.network.model.backend.resolvecode.ResolveMasterContractCodeResponse
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<ResolveMasterContractCodeResponse>>.emitError(e: Throwable) {
    emit(NetworkResult.Error(e))
}
