/*
 * Turns a flow of State values into a flow of loading flags, mapping each state through
 * LoadingFirstMapper as it arrives.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstLoadingFlow(private val flow: Flow<State<Any>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(LoadingFirstMapper(collector))
    }
}
