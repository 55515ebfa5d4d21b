package de.torvero.route.ui.list.model

/**
 * Replaces the whole modalUiStateList instead of merging it with existing entries.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun RoutesListUiState.setModalsState(
    modals: List<RoutesListUiState.ModalUiState>
):
        RoutesListUiState = this.copy(modalUiStateList = modals)
