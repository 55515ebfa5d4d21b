/*
 * Adapts a Unit flow into a Result<Unit> flow: each collect call runs the source through a
 * DeleteAccountResultCollector that wraps the downstream collector.
 */
package de.syrozo.core.account.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result
import kotlin.Unit

class DeleteAccountMappedFlow(private val source: Flow<Unit>) : Flow<Result<Unit>> {
    override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        source.collect(DeleteAccountResultCollector(collector))
    }
}
