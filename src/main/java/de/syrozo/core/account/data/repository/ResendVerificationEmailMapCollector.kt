package de.syrozo.core.account.data.repository

import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

class ResendVerificationEmailMapCollector(
    private val thisUnsafeFlow: FlowCollector<Result<Unit>>,
) :
    FlowCollector<Unit> {
    @Suppress("NAME_SHADOWING", "NAME_SHADOWING", "NAME_SHADOWING", "UNCHECKED_CAST")
    override suspend fun emit(value: Unit) {
        val value: Unit = value
        // Each upstream Unit becomes Result.success, so this collector never emits a failure
        // itself.
        thisUnsafeFlow.emit(Result.success(value))
    }
}
