/*
 * Emits a Loading result with its flag set to true into a collector of DbAboResponse results.
 */
package de.lorrerel.abo.feature.abo.data.repository

import de.lorrerel.abo.feature.abo.data.model.dbabo.DbAboResponse
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<DbAboResponse>>.emitDbAboLoading() {
    emit(NetworkResult.Loading(true))
}
