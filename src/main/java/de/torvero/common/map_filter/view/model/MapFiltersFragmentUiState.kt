/*
 * Screen state for the map filter list: a loading flag and each filter paired with a flag and an
 * optional bitmap.
 */
package de.torvero.common.map_filter.view.model

import android.graphics.Bitmap

import de.torvero.common.map_filter.data.entity.MapFilter

data class MapFiltersFragmentUiState(
    val isLoading: Boolean,
    val filters: List<Triple<MapFilter, Boolean, Bitmap?>>
)
