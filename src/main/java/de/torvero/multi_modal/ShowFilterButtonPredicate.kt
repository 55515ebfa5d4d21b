/*
 * True only for a ShowAllMarkers intent when the filter list is non-empty.
 */
package de.torvero.multi_modal

import de.torvero.common.map_filter.data.entity.MapFilter

private suspend fun showFilterButtonPredicate(intent: MultiModalIntent, list: List<MapFilter>) =
    intent is MultiModalIntent.MapAction.ShowAllMarkers && list.isNotEmpty()
