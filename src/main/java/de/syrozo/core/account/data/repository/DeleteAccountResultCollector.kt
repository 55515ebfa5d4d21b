/*
 * Adapts a Result<Unit> collector: each emitted value must be Unit (the cast throws otherwise) and
 * is forwarded as Result.success.
 */
package de.syrozo.core.account.data.repository

import kotlinx.coroutines.flow.FlowCollector

class DeleteAccountResultCollector<T>(private val collector: FlowCollector<Result<Unit>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Result.success(value as Unit))
    }
}
