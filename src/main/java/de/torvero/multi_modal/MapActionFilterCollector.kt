/*
 * Passes only MapAction intents on to the wrapped collector and drops every other intent.
 */
package de.torvero.multi_modal

import kotlinx.coroutines.flow.FlowCollector

internal class MapActionFilterCollector(
    private val collector: FlowCollector<MultiModalIntent>,
) : FlowCollector<MultiModalIntent> {

    override suspend fun emit(value: MultiModalIntent) {
        if (value is MultiModalIntent.MapAction) {
            collector.emit(value)
        }
    }
}
