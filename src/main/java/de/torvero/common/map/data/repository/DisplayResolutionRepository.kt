/*
 * Declares a source for the display resolution, returned as a Double.
 */
package de.torvero.common.map.data.repository

interface DisplayResolutionRepository {

    fun resolution(): Double
}
