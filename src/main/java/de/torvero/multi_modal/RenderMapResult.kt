/*
 * Fans a map response out to the view model's flows in order: reset, removals, added markers,
 * changed markers. Failures go to the error flow.
 */
package de.torvero.multi_modal

import de.torvero.common.map.data.entity.MapObject
import de.torvero.common.map.data.entity.MapResponse

suspend fun MapViewModel.renderMapResult(result: Result<MapResponse>) {
    result.onSuccess { response ->
        if(response.reset){
            _reset.emit(Unit)
        }
        _removeIds.emit(response.removeIds)
        // Objects that are not markers are skipped here.
        response.add.forEach { obj ->
            if (obj is MapObject.Marker) {
                _addMarker.emit(obj)
            }
        }
        response.change.forEach { obj ->
            if (obj is MapObject.Marker) {
                _changeMarker.emit(obj)
            }
        }

    }
    result.onFailure { failure ->
        _error.emit(failure)
    }
}
