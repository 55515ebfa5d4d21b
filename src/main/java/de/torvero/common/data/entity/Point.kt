package de.torvero.common.data.entity

/**
 * A coordinate of a decoded route path, in degrees.
 */
data class Point(val lat: Double, val lon: Double)
