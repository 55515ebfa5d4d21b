/*
 * Wraps a Unit flow so each upstream emission reaches collectors as Result.success; each collect
 * call builds its own ResendVerificationEmailMapCollector around the caller's collector.
 */
package de.syrozo.core.account.data.repository

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResendVerificationEmailMapFlow(
    private val upstream: Flow<Unit>,
) : Flow<Result<Unit>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        upstream.collect(ResendVerificationEmailMapCollector(collector))
    }
}
