/*
 * Wraps the given throwable in NetworkResult.Error and emits it into a collector of DbAboResponse
 * results.
 */
package de.lorrerel.abo.feature.abo.data.repository

import de.lorrerel.abo.feature.abo.data.model.dbabo.DbAboResponse
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<DbAboResponse>>.emitDbAboError(e: Throwable) {
    emit(NetworkResult.Error(e))
}
