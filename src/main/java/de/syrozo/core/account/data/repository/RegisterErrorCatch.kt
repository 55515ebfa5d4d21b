/*
 * Wraps a caught throwable in State.error and emits it downstream, turning an exception into an
 * ordinary flow value.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterErrorCatch(

) {
    @Suppress("NOTHING_TO_INLINE")
    suspend inline operator fun invoke(collector: FlowCollector<State<Unit>>, e: Throwable) {
        collector.emit(State.error(e))
    }
}
