package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute

/**
 * Writes to destination rather than origin; other fields are kept.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun RoutesListUiState.setDestinationState(location: SectionedRoute.Location):
        RoutesListUiState = this.copy(destination = location)
