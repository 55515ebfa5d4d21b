/*
 * Declares the station screens' hooks: a departure-list event stream and trigger, login state, and
 * favourite-station add and delete returning lists.
 */
package de.torvero.common.station.delegate

import de.torvero.common.data.database.entities.StationEntity

import kotlinx.coroutines.flow.Flow

interface StationDelegate {

    val shouldShowDepartureList: Flow<Unit>

    val isLoggedIn: Boolean

    suspend fun addFavoriteStation(request: StationEntity): List<StationEntity>

    suspend fun deleteFavoriteStation(favoriteId: Long): List<StationEntity>

    fun showDepartureList()

    fun departureListNavId(): Int?
}
