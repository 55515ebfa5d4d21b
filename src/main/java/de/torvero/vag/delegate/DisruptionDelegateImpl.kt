/*
 * Implements DisruptionDelegate by turning each request into a NavigationOption, a tab paired with
 * an action, and handing it to the navigator. showPdkLocation first emits on an internal shared
 * flow, which is exposed through showBackToMultiModalRoot, and only then navigates.
 * pdkNavigationAction works in the other direction: it listens for PdkAction values from the
 * navigator and passes them to caller-supplied callbacks. upsertLine passes the entity to the DAO.
 */
package de.torvero.vag.delegate

import de.torvero.common.data.database.entities.LineEntity
import de.torvero.common.disruption.delegate.DisruptionDelegate
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.navigation.entity.NavigationOption
import de.torvero.vag.navigation.Navigator
import de.syrozo.core.disruption.domain.database.LineEntityDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DisruptionDelegateImpl @Inject constructor(
  private val navigator: Navigator,
  private val lineEntityDao: LineEntityDao
) : DisruptionDelegate {

  /**
   * With no replay or buffer, an emit reaches only collectors that are already subscribed, and it
   * suspends until each of them has taken the value.
   */
  private val _navigate = MutableSharedFlow<Unit>()

  override suspend fun showDeparture() {
    navigator.navigate(
      NavigationOption(
        NavigationItem.Tab.MultiModal,
        NavigationOption.DepartureAction.ShowDeparture
      )
    )
  }

  override suspend fun showPdkLocation(lat: String, lng: String) {
    // Emitting before navigate means subscribers get the signal before the location action is
    // sent.
    _navigate.emit(Unit)
    navigator.navigate(
      NavigationOption(
        NavigationItem.Tab.MultiModal,
        NavigationOption.PdkAction.ShowPdkLocation(lat, lng)
      )
    )
  }

  override suspend fun showPdkDetails(parkingSpaceId: Int) {
    navigator.navigate(
      NavigationOption(
        NavigationItem.Tab.Disruption,
        NavigationOption.PdkAction.ShowPdkDetails(parkingSpaceId)
      )
    )
  }

  override suspend fun up() {
    navigator.navigate(
      NavigationOption(NavigationItem.Tab.Disruption, NavigationOption.PdkAction.NavigateUp)
    )
  }

  override suspend fun upsertLine(lineEntity: LineEntity) {
    lineEntityDao.upsertFavorite(lineEntity)
  }

  override fun showBackToMultiModalRoot(): Flow<Unit> {
    return _navigate.asSharedFlow()
  }

  override suspend fun pdkNavigationAction(
    showPdkDetails: suspend (parkingSpaceId: Int) -> Unit,
    navigateUp: suspend () -> Unit
  ) {
    // Collecting keeps this call suspended for as long as the navigator's flow stays active, and
    // any PdkAction other than these two, such as ShowPdkLocation, is ignored.
    navigator.navigationAction(NavigationOption.PdkAction::class).collect { action ->
      when (action) {
        is NavigationOption.PdkAction.ShowPdkDetails -> {
          showPdkDetails(action.parkingSpaceId)
        }
        is NavigationOption.PdkAction.NavigateUp -> {
          navigateUp()
        }
        else -> Unit
      }
    }
  }


}
