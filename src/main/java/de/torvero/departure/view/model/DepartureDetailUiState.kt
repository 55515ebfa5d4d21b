/*
 * Detail screen state: departure or null, time, loading flag, optional error and last-updated
 * text.
 */
package de.torvero.departure.view.model

import de.torvero.departure.data.entity.Departure
import java.time.LocalDateTime

data class DepartureDetailUiState(
    val departure: Departure?,
    val time: LocalDateTime,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val lastUpdated: String? = null
)
