/*
 * Shows the loading state for one modal type by asking the view model to render it.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute

internal class ModalLoadingRenderer(
    private val model: RoutesListViewModel,
) {
    suspend operator fun invoke(type: SectionedRoute.ModalType) {
        model.renderLoadingByType(type, true)
    }
}
