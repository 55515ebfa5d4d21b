/*
 * Suspending callable that forwards a MultiModalIntent to the MapViewModel's
 * handleMultiModalIntent.
 */
package de.torvero.multi_modal

private class ViewModelIntentHandler(
    private val viewModel: MapViewModel
) {
    suspend operator fun invoke(intent: MultiModalIntent) = viewModel.handleMultiModalIntent(intent)
}
