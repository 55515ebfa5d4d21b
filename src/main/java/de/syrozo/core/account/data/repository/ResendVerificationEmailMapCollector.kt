/*
 * Adapts a Result<Unit> collector to accept plain Unit values, wrapping each value in
 * Result.success before forwarding it.
 */
package de.syrozo.core.account.data.repository

import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

class ResendVerificationEmailMapCollector(
    private val downstream: FlowCollector<Result<Unit>>,
) :
    FlowCollector<Unit> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Unit) {
        downstream.emit(Result.success(value))
    }
}
