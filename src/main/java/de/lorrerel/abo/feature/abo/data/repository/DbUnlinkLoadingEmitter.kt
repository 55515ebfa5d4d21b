/*
 * Emits NetworkResult.Loading(true) into the collector of an unlink result flow, marking that the
 * request has started.
 */
package de.lorrerel.abo.feature.abo.data.repository

import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

internal object DbUnlinkLoadingEmitter {

    suspend fun emitLoading(collector: FlowCollector<NetworkResult<Unit>>) {
        collector.emit(NetworkResult.Loading(true))
    }
}
