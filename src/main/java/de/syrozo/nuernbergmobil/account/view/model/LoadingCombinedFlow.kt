/*
 * Merges several Boolean flows into one that reports true while any flow's latest value is true,
 * and false otherwise. The suppression lets it call the coroutines library's internal
 * combineInternal, which emits nothing until every flow has produced a value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class LoadingCombinedFlow(
    private val flows: Array<out Flow<Boolean>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        collector.combineInternal(
            flows,
            BooleanArrayFactory(flows),
            CombinedLoadingTransform()
        )
    }
}
