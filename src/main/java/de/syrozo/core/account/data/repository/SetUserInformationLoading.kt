/*
 * Emits one State.loading value to the given collector; the class keeps no fields between calls.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

internal class SetUserInformationLoading(

) {
    @Suppress("NOTHING_TO_INLINE")
    suspend inline operator fun invoke(collector: FlowCollector<State<Unit>>) {
        collector.emit(State.loading())
    }
}
