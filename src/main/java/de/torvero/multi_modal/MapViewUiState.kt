/*
 * Bundles the map screen's filter flags, three camera positions, bottom sheet state and marker
 * count into one immutable data class snapshot.
 */
package de.torvero.multi_modal

import de.torvero.map.core.model.ICameraPosition

data class MapViewUiState(
    val showNextBike: Boolean,
    val showVoi: Boolean,
    val isCargoBikeChecked: Boolean,
    val showFilterButton: Boolean,
    val savedCameraPosition: ICameraPosition?,
    val realTimeCameraPosition: ICameraPosition?,
    val bottomSheetState: Int?,
    val isMapFilterDefaultSettings: Boolean,
    val isBusy: Boolean = false,
    val cameraPosition: ICameraPosition? = null,
    val isEnabled: Boolean = true,
    val markerCount: Int = 0,
    val isReady: Boolean = false,
    val isReserve: Boolean = false,
    val isSelected: Boolean = false,
    val targetCameraPosition: ICameraPosition? = null,
)
