/*
 * Emits NetworkResult.Loading(true) into the collector of the AboUser flow, signalling that the
 * combined user and abo lookup has started.
 */
package de.lorrerel.abo.feature.abo.data.repository

import de.lorrerel.abo.feature.abo.domain.model.AboUser
import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

internal object UserAndAboDataLoadingEmitter {

    suspend fun emitLoading(collector: FlowCollector<NetworkResult<AboUser>>) {
        collector.emit(NetworkResult.Loading(true))
    }
}
