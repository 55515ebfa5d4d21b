/*
 * Returns a copy of the state with cameraPosition set to position.
 */
package de.torvero.multi_modal

import de.torvero.map.core.model.ICameraPosition

suspend fun MapViewUiState.withCameraPosition(position: ICameraPosition) =
    copy(cameraPosition = position)
