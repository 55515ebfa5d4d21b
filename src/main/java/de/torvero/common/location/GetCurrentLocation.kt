/*
 * A contract for getting the device location as a Flow, invoked like a function.
 */
package de.torvero.common.location

import android.location.Location
import kotlinx.coroutines.flow.Flow

interface GetCurrentLocation {
    operator fun invoke(): Flow<Location>
}
