/*
 * Adapts the app's Navigator, R resource ids and TutorialSettingRepository to the multi-modal
 * module's delegate contract. Destination, graph and fragment ids are returned straight from R.
 * The show* methods wrap a tab and an action in a NavigationOption and pass it to
 * navigator.navigate. The *NavigationAction methods subscribe to navigator.navigationAction for
 * one action class and turn each emission into a callback. The NextBike and Voi actions sent here
 * on the MultiModal tab use the same classes those subscribers listen for. The onboarding checks
 * read and clear tutorial flags, and each onboarding view call returns a new bottom-sheet
 * fragment.
 */
package de.torvero.vag.delegate

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.navigation.entity.NavigationItem.Tab
import de.torvero.common.navigation.entity.NavigationOption
import de.torvero.common.navigation.entity.NavigationOption.NextBikeAction
import de.torvero.common.navigation.entity.NavigationOption.VoiAction
import de.torvero.multi_modal.MultiModalIntent.Navigation
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate
import de.torvero.vag.R
import de.torvero.vag.navigation.Navigator
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingRepository
import de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeOnboardingFragment
import de.syrozo.nuernbergmobil.voi.ui.VoiOnboardingFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

class MultiModalNavigationDelegateImpl @Inject constructor(
  private val navigator: Navigator,
  private val tutorialSettingRepository: TutorialSettingRepository,
) : MultiModalNavigationDelegate {

  override fun nextBikeAggregationId(): Int? =
    R.id.nextBikeAggregationFragment

  override fun voiAggregationId(): Int? = R.id.voiAggregationFragment

  override fun showNextBikeNavId(): Int? = R.id.show_next_bike

  override fun showStationDashboardBottomSheetNavId(): Int? = R.id.show_station_dashboard

  override fun showVoiNavId(): Int? = R.id.show_voi

  override fun showNextBikeVehicleInfoNavId(): Int? = R.id.next_bike_vehicle_info

  override fun showVoiVehicleInfoNavId(): Int? = R.id.voi_vehicle_info

  override fun showRouteDetailsNavId(): Int? = R.id.showRouteDetails

  /**
   * Runs showDeparture once for every DepartureAction emitted and ignores the action's contents;
   * the call returns only when the navigator's flow completes.
   */
  override suspend fun departureNavigationAction(showDeparture: () -> Unit) {
    navigator.navigationAction(NavigationOption.DepartureAction::class).collect {
      showDeparture()
    }
  }

  /**
   * Only ShowPdkLocation actions pass, and any other PdkAction on that flow is dropped.
   */
  override suspend fun pdkNavigationAction() =
    navigator.navigationAction(NavigationOption.PdkAction::class)
      .filterIsInstance<NavigationOption.PdkAction.ShowPdkLocation>()

  override suspend fun nextBikeNavigationAction(
    showNextBike: (String) -> Unit,
    showEndNextBikeRental: (String) -> Unit,
    showNextBikeVehicleInfo: () -> Unit,
  ) {
    // Each action is tested against the three subtypes in turn. ShowDetails and ShowEndRental
    // forward their rentalId, ShowVehicleInfo passes nothing, and an action of any other type
    // triggers no callback.
    navigator.navigationAction(NavigationOption.NextBikeAction::class).collect { action ->
      if (action is NextBikeAction.ShowDetails) showNextBike(action.rentalId)
      if (action is NextBikeAction.ShowEndRental) showEndNextBikeRental(action.rentalId)
      if (action is NextBikeAction.ShowVehicleInfo) showNextBikeVehicleInfo()
    }
  }

  override suspend fun voiNavigationAction(
    showVoiVehicleInfo: () -> Unit,
    showVoi: () -> Unit,
  ) {
    // Follows the same pattern as the NextBike collector, but neither Voi callback receives data
    // from the action.
    navigator.navigationAction(NavigationOption.VoiAction::class).collect { action ->
      if (action is VoiAction.ShowVehicleInfo) showVoiVehicleInfo()
      if (action is VoiAction.ShowDetails) showVoi()
    }
  }

  /**
   * Publishes a NextBikeAction on the MultiModal tab, which is the action class that
   * nextBikeNavigationAction collects.
   */
  override suspend fun showEndRental(rentalId: String) {
    navigator.navigate(
      NavigationOption(
        Tab.MultiModal,
        NextBikeAction.ShowEndRental(rentalId),
      ),
    )
  }

  /**
   * ShowDetails is built with its default arguments, so no rentalId is passed from here.
   */
  override suspend fun showNextBikeDetails() {
    navigator.navigate(
      NavigationOption(
        Tab.MultiModal,
        NextBikeAction.ShowDetails(),
      ),
    )
  }

  /**
   * Ticket requests switch to the Ticket tab instead of MultiModal, and the PurchaseOption, or the
   * backend and ticket id below, travel inside the TicketAction.
   */
  override suspend fun showProduct(option: PurchaseOption) {
    navigator.navigate(
      NavigationOption(
        NavigationItem.Tab.Ticket,
        NavigationOption.TicketAction.ShowProduct(option),
      ),
    )
  }

  override suspend fun showTicketDetail(backend: String, ticketId: String) {
    navigator.navigate(
      NavigationOption(
        NavigationItem.Tab.Ticket,
        NavigationOption.TicketAction.ShowTicketDetail(backend, ticketId),
      ),
    )
  }

  override suspend fun showMyTickets() {
    navigator.navigate(
      NavigationOption(
        Tab.Ticket,
        NavigationOption.TicketAction.ShowMyTickets,
      ),
    )
  }

  override suspend fun showNextBikeVehicleInfo() {
    navigator.navigate(
      NavigationOption(
        Tab.MultiModal,
        NextBikeAction.ShowVehicleInfo,
      ),
    )
  }

  override suspend fun showVoiVehicleInfo() {
    navigator.navigate(NavigationOption(Tab.MultiModal, VoiAction.ShowVehicleInfo))
  }

  override fun tabIndex(): Flow<Int> {
    return navigator.tabIndex
  }

  override fun buyTicketNavigation(): Navigation {
    return Navigation.BuyTicket
  }

  override fun showTicketsNavigation(): Navigation {
    return Navigation.ShowMyTickets
  }

  /**
   * When the checked flag is set, the method clears the pending flag and then returns true;
   * otherwise it returns false. It never writes the checked flag that it reads.
   */
  override fun shouldShowRadOnboarding(): Boolean {
    if (tutorialSettingRepository.isRadOnboardingChecked()) {
      tutorialSettingRepository.setPendingRadOnboardingChecked(false)
      return true
    }
    return false
  }

  /**
   * Applies the same check-and-clear as the Rad variant, using the Voi flags.
   */
  override fun shouldShowVoiOnboarding(): Boolean {
    if (tutorialSettingRepository.isVoiOnboardingChecked()) {
      tutorialSettingRepository.setPendingVoiOnboardingChecked(false)
      return true
    }
    return false
  }

  override fun setShowRadOnboarding(value: Boolean) {
    tutorialSettingRepository.setRadOnboardingChecked(value)
  }

  override fun setShowVoiOnboarding(value: Boolean) {
    tutorialSettingRepository.setVoiOnboardingChecked(value)
  }

  override fun radOnboardingView(): BottomSheetDialogFragment {
    return NextBikeOnboardingFragment()
  }

  override fun voiOnboardingView(): BottomSheetDialogFragment {
    return VoiOnboardingFragment()
  }

  override fun dashboardId(): Int {
    return R.id.dashboardFragment
  }

  override fun multiModalDashboardNavGraph(): Int {
    return R.navigation.multi_modal_dashboard
  }

  override fun showRouteListNavId(): Int {
    return R.id.showRouteList
  }
}
