/*
 * Sends one null into the Boolean collector, then returns.
 */
package de.syrozo.core.account.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean?>.emitNullBooleanFirst() {
    emit(null)
}
