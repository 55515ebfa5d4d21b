/*
 * Contract that maps a latitude and longitude to a flow of place-name strings.
 */
package de.torvero.geocoding.core

import kotlinx.coroutines.flow.Flow

interface GetPlaceName {
    operator fun invoke(latitude: Double, longitude: Double): Flow<String>
}
