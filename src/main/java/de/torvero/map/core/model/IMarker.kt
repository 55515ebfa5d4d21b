/*
 * Marker with fixed position, snippet and title; each subclass defines what remove does.
 */
package de.torvero.map.core.model

abstract class IMarker(
    val position: ILatLng,
    val snippet: String,
    val title: String
) {

    abstract fun remove()
}
