package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute.ModalType

/**
 * A class that represents a lambda for rendering a later loading page for a modal UI state.
 *
 * @param viewModel The RoutesListViewModel responsible for managing the UI state.
 */
internal class LaterRenderLoadingLambda(private val viewModel: RoutesListViewModel) :
    suspend (ModalType) -> Unit {

    /**
     * Renders a loading page for a specific modal type and updates the UI state accordingly.
     *
     * @param type The ModalType for which to render the loading page.
     */
    override suspend fun invoke(type: ModalType) =
        viewModel.renderLoadingByType(type, isLoading = true)
}
