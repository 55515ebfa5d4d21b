/*
 * Converts a Mapbox camera position into the core ICameraPosition; a null target stays null, but a
 * null padding throws.
 */
package de.torvero.mapbox.model

import com.mapbox.mapboxsdk.camera.CameraPosition

import de.torvero.map.core.model.ICameraPosition
import de.torvero.mapbox.toILatLng

class MbCameraPosition(cameraPosition: CameraPosition) : ICameraPosition(
    cameraPosition.target?.toILatLng(), cameraPosition.padding!!,
    cameraPosition.tilt, cameraPosition.zoom, cameraPosition.bearing
)
