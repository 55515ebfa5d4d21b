/*
 * Sends one null into the Boolean collector, same as emitNullBooleanFirst.
 */
package de.syrozo.core.account.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean?>.emitNullBooleanSecond() {
    emit(null)
}
