/*
 * A contract for two location flows: a current-location flow and a continuing update flow.
 */
package de.torvero.common.location

import android.location.Location
import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    fun currentLocation(): Flow<Location>

    fun locationUpdate(): Flow<Location>
}
