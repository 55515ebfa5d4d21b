/*
 * Returns a copy of the state with targetCameraPosition set to position.
 */
package de.torvero.multi_modal

import de.torvero.map.core.model.ICameraPosition

suspend fun MapViewUiState.withTargetCameraPosition(position: ICameraPosition) =
    copy(targetCameraPosition = position)
