/*
 * Abstract camera state; the target is nullable while padding, tilt, zoom and bearing are always
 * set.
 */
package de.torvero.map.core.model

abstract class ICameraPosition(
    val target: ILatLng?,
    val padding: DoubleArray,
    val tilt: Double,
    val zoom: Double,
    val bearing: Double
)
