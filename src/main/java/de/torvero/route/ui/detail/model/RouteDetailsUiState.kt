package de.torvero.route.ui.detail.model

import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.SectionedRoute

/**
 * Route details screen state: both route forms may be null, loading defaults to false, and error
 * and update time to null.
 */
data class RouteDetailsUiState(
    val route: Route?,
    val sectionedRoute: SectionedRoute?,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val lastUpdated: String? = null,
)
