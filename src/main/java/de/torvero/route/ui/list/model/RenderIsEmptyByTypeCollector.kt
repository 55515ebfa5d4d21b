/*
 * Hands each collected boolean to the view model's renderIsEmpty, which does the rendering.
 */
package de.torvero.route.ui.list.model

import kotlinx.coroutines.flow.FlowCollector

internal class RenderIsEmptyByTypeCollector(
    private val model: RoutesListViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.renderIsEmpty(value)
    }
}
