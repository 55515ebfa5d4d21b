/*
 * Gives at most one location by taking the first emission of the repository's currentLocation
 * flow. That ends collection and cancels the upstream flow.
 */
package de.torvero.common.location

import android.location.Location
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

class GetCurrentLocationImpl @Inject constructor(
    private val locationRepository: LocationRepository,
) : GetCurrentLocation {
    override fun invoke(): Flow<Location> = locationRepository.currentLocation().take(1)
}
