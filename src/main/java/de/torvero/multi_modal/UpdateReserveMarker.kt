/*
 * Sets or clears the reserved marker id, then reloads the affected marker's icon through the
 * supplied callback.
 */
package de.torvero.multi_modal

import de.torvero.map.core.model.IMarker
import de.torvero.map.core.model.IMarkerOptions

fun MapViewModel.updateReserveMarker(id: String?, addMarkerToMap: (options: IMarkerOptions) -> IMarker) =
    (id ?: _changeReservationMarker.value)?.let { safeId ->
        if (id != null) {
            _changeReservationMarker.value = safeId
            markers[safeId]?.second?.let { marker ->
                loadIconChangeMarker(marker, addMarkerToMap)
            }

        } else if (_changeReservationMarker.value != null) {
            _changeReservationMarker.value = null
            markers[safeId]?.second?.let { marker ->
                loadIconChangeMarker(marker, addMarkerToMap)
            }
        }
    }
