/*
 * Emits a State.loading value into a password-change state collector.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<State<Unit>>.emitPasswordChangeLoading() =
    emit(State.loading())
