/*
 * Contract of suspend actions for navigation, showing a location and saving a LineEntity, plus a
 * Flow of Unit signals.
 */
package de.torvero.common.disruption.delegate

import de.torvero.common.data.database.entities.LineEntity

import kotlinx.coroutines.flow.Flow

interface DisruptionDelegate {
    suspend fun up()
    /**
     * Callers hand in both the detail-opening and navigate-up actions, and the implementation
     * decides which to invoke.
     */
    suspend fun pdkNavigationAction(showPdkDetails: suspend (parkingSpaceId: Int) -> Unit, navigateUp: suspend () -> Unit)
    suspend fun showPdkDetails(parkingSpaceId: Int)
    suspend fun showPdkLocation(lat: String, lng: String)
    suspend fun showDeparture()
    suspend fun upsertLine(lineEntity: LineEntity)
    fun showBackToMultiModalRoot(): Flow<Unit>
}
