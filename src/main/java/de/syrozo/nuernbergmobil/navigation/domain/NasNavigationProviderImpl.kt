/*
 * Routes a tab switch together with its extras. showTab first puts the relevant extra on one of
 * three replaying flows, then forwards the switch to the shared in-app provider. Screens collect
 * the matching flow and receive the last value even if they subscribe after it was emitted. They
 * should then call the paired reset so the value is not replayed to the next collector.
 */
package de.syrozo.nuernbergmobil.navigation.domain

import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.navigation.repository.InAppNavigationProvider
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Implementation of [NasNavigationProvider]. Publishes the navigation extras on replaying flows and then
 * forwards the tab navigation to [InAppNavigationProvider].
 */
class NasNavigationProviderImpl @Inject constructor(
    private val inAppNavigationProvider: InAppNavigationProvider,
) : NasNavigationProvider {
    /**
     * With a replay of one, only the latest value is kept, so a second emit before a reset
     * replaces the first.
     */
    private val groupTypeForMessenger: MutableSharedFlow<GroupType> = MutableSharedFlow(replay = 1)
    private val masterContractIdForBmm: MutableSharedFlow<String> = MutableSharedFlow(replay = 1)
    private val navigateToGermanyTicketSubscriptionInfoScreen: MutableSharedFlow<Unit> =
        MutableSharedFlow(replay = 1)

    override suspend fun showTab(tab: NavigationItem.Tab, inAppNavigationExtras: InAppNavigationExtras?) {
        // Emitting before forwarding means the extra is already in the replay cache when the tab
        // is shown, so a screen that starts collecting when it appears still receives it.
        when (inAppNavigationExtras) {
            is InAppNavigationExtras.MasterContractData ->
                masterContractIdForBmm.emit(inAppNavigationExtras.masterContractId)

            is InAppNavigationExtras.MessengerGroupTypeData ->
                groupTypeForMessenger.emit(inAppNavigationExtras.messengerGroupType.toGroupType())

            is InAppNavigationExtras.GermanyTicketData -> navigateToGermanyTicketSubscriptionInfoScreen.emit(Unit)

            // Ticket tab extras have no flow here; the tab itself reads them.
            is InAppNavigationExtras.PurchaseOptionData, is InAppNavigationExtras.TicketData, null -> Unit
        }
        inAppNavigationProvider.showTab(tab, inAppNavigationExtras)
    }

    override fun masterContractIdForBmm(): Flow<String> = masterContractIdForBmm

    /**
     * Without this reset, every later collector, such as the same screen opened again, would
     * receive the old contract id once more.
     */
    override fun resetMasterContractReplayCache() {
        masterContractIdForBmm.resetReplayCache()
    }

    override fun navigateToMessengerGroup(): Flow<GroupType> = groupTypeForMessenger

    override fun resetMessengerGroupCache() {
        groupTypeForMessenger.resetReplayCache()
    }

    override fun navigateToGermanyTicketSubscriptionInfoScreen(): MutableSharedFlow<Unit> =
        navigateToGermanyTicketSubscriptionInfoScreen

    override fun resetGermanyTicketSubscriptionInfoNavigationCache() {
        navigateToGermanyTicketSubscriptionInfoScreen.resetReplayCache()
    }
}
