/*
 * Returns a copy of the UI state with only origin replaced.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute

@Suppress("NOTHING_TO_INLINE")
internal inline fun RoutesListUiState.setLocationState(location: SectionedRoute.Location):
        RoutesListUiState = this.copy(origin = location)
