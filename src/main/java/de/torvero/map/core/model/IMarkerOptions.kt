/*
 * Input for building markers; only the icon is nullable, all other fields are required.
 */
package de.torvero.map.core.model

abstract class IMarkerOptions(
    val position: ILatLng,
    val snippet: String,
    val title: String,
    val icon: IIcon?
)
