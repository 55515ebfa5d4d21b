/*
 * Carries the dashboard's active ticket intents, plus an optional bookmarked route and vehicle
 * aggregation.
 */
package de.torvero.multi_modal

import android.content.Intent
import de.torvero.common.data.entity.Route
import de.torvero.common.vehicle.data.entity.Aggregation

data class MultiModalDashboardUiState(
    val activeTicketsIntents: List<Intent>,
    val bookmark: Route?,
    val aggregation: Aggregation?
)
