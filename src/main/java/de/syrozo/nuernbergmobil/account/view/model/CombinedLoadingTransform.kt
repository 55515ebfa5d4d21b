package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.FlowCollector

// Emits true as soon as any of the combined flows reports loading.
class CombinedLoadingTransform :
    suspend (FlowCollector<Boolean>, Array<Boolean>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Boolean>,
        array: Array<Boolean>,
    ) {
        // Any true gives true; all false, or an empty array, gives false.
        collector.emit(
            array.firstOrNull { it == true } ?: false
        )
    }
}
