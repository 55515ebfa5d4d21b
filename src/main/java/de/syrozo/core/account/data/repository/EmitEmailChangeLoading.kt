/*
 * Emits a State.loading value into an email-change state collector.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<State<Unit>>.emitEmailChangeLoading() =
    emit(State.loading())
