/*
 * Wraps a Mapbox LatLng's latitude and longitude as the core ILatLng.
 */
package de.torvero.mapbox.model

import com.mapbox.mapboxsdk.geometry.LatLng

import de.torvero.map.core.model.ILatLng

class MbLatLng(latLng: LatLng) : ILatLng(
    latLng.latitude, latLng.longitude
)
