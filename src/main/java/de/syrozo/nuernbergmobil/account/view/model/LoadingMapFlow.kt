/*
 * Presents a flow of nullable states as a Boolean loading flow. Each collect wraps the downstream
 * collector in LoadingMapCollector, so the source is collected afresh each time.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingMapFlow(
    private val source: Flow<State<*>?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LoadingMapCollector(collector))
    }
}
