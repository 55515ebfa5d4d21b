/*
 * Emits a Loading result with its flag set to true into a collector of InfraAboResponse results.
 */
package de.lorrerel.abo.feature.abo.data.repository

import de.lorrerel.abo.feature.abo.data.model.infraabo.InfraAboResponse
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<InfraAboResponse>>.emitInfraAboLoading() {
    emit(NetworkResult.Loading(true))
}
