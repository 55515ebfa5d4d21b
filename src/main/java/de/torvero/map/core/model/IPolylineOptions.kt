/*
 * Polyline input: width, a colour as an Int, and the ordered points to connect.
 */
package de.torvero.map.core.model

abstract class IPolylineOptions(
    val width: Float,
    val color: Int,
    val points: List<ILatLng>
)
