/*
 * Suspending function object that, when invoked, emits a single true into the given collector.
 */
package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.FlowCollector

/**
 * emitter for true values
 */
private class TrueEmitter : suspend (FlowCollector<Boolean>) -> Unit {


    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(true)
    }
}
