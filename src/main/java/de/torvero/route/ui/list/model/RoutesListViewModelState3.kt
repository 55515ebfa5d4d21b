package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute

/**
 * Replaces only origin; as a suspend function it must be called from a coroutine.
 */
internal suspend fun RoutesListUiState.withLocation(
    location: SectionedRoute.Location
) = copy(origin = location)
