/*
 * Emits a caught throwable as NetworkResult.Error into the collector of the flow that delivers the
 * combined AboUser.
 */
package de.lorrerel.abo.feature.abo.data.repository

import de.lorrerel.abo.feature.abo.domain.model.AboUser
import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

internal object UserAndAboDataErrorEmitter {

    suspend fun emitError(collector: FlowCollector<NetworkResult<AboUser>>, e: Throwable) {
        collector.emit(NetworkResult.Error(e))
    }
}
