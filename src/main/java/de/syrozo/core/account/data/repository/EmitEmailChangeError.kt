/*
 * Emits the given throwable as State.error into an email-change state collector.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<State<Unit>>.emitEmailChangeError(e: Throwable) =
    emit(State.error(e))
