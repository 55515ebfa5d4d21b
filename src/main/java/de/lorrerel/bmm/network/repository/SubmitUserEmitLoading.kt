/*
 * Emits a Loading result with its flag set to true into a NetworkResult flow of BmmUserResponse.
 */
package de.lorrerel.bmm.network.repository

import de.lorrerel.bmm.network.model.backend.BmmUserResponse
import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<NetworkResult<BmmUserResponse>>.submitUserEmitLoading() {
    emit(NetworkResult.Loading(true))
}
