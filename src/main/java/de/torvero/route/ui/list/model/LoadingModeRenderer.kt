/*
 * Exposes the view model's loading renderer for a mode as a callable object.
 */
package de.torvero.route.ui.list.model

internal class LoadingModeRenderer(
    private val viewModel: RoutesListViewModel
) {

    suspend operator fun invoke(mode: LoadingMode) {
        viewModel.renderLoadingWithMode(mode)
    }
}
