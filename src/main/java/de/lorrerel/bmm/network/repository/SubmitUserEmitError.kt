/*
 * Emits an Error result wrapping the given throwable into a NetworkResult flow of BmmUserResponse,
 * rather than rethrowing it.
 */
package de.lorrerel.bmm.network.repository

import de.lorrerel.bmm.network.model.backend.BmmUserResponse
import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<NetworkResult<BmmUserResponse>>.submitUserEmitError(e: Throwable) {
    emit(NetworkResult.Error(e))
}
