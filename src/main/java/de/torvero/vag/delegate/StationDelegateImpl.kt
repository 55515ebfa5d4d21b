/*
 * Gives the station module login state from an optional AuthDelegate and sends favorite-station
 * calls straight to StationFavoriteApi. A channel carries the signal to open the departure list:
 * showDepartureList writes to it and shouldShowDepartureList reads it.
 */
package de.torvero.vag.delegate

import de.torvero.common.auth.delegate.AuthDelegate
import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.station.delegate.StationDelegate
import de.syrozo.core.station.domain.webservice.StationFavoriteApi
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class StationDelegateImpl @Inject constructor(
  private val authDelegate: Optional<AuthDelegate>,
  private val stationFavoriteApi: StationFavoriteApi,
) : StationDelegate {

  /**
   * With this rendezvous channel, trySend succeeds only while a collector is waiting, and
   * otherwise the Unit is dropped; receiveAsFlow hands each signal to a single collector.
   */
  private val action = Channel<Unit>()

  /**
   * Returns false when no AuthDelegate is bound and also when the bound one reports no login.
   */
  override val isLoggedIn: Boolean
    get() = authDelegate.getOrNull()?.isLoggedIn() == true

  override suspend fun addFavoriteStation(request: StationEntity): List<StationEntity> {
    return stationFavoriteApi.addFavoriteStation(request)
  }

  override suspend fun deleteFavoriteStation(favoriteId: Long): List<StationEntity> {
    return stationFavoriteApi.deleteFavoriteStation(favoriteId)
  }

  override fun showDepartureList() {
    action.trySend(Unit)
  }

  override val shouldShowDepartureList: Flow<Unit>
    get() = action.receiveAsFlow()

  override fun departureListNavId(): Int? {
    return null
  }
}
