package de.torvero.map.core.model

/**
 * A map coordinate in the abstract model; each map implementation subclasses it with its own type.
 */
abstract class ILatLng(
    val latitude: Double,
    val longitude: Double
)
