/*
 * Emits true when at least one flag in the array is true.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitAnyTrue(flags: Array<Boolean>) {
    emit(flags.any {it == true})
}
