/*
 * Bounds keeping their input points plus the north-east and south-west corners.
 */
package de.torvero.map.core.model

abstract class ILatLngBounds(
    val latLngs: List<ILatLng>,
    val northEast: ILatLng,
    val southWest: ILatLng
)
