/*
 * Defines tab navigation that also hands extras to target screens through flows. Each flow is
 * paired with a reset that clears the last value so it is not delivered again.
 */
package de.syrozo.nuernbergmobil.navigation.domain

import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.navigation.entity.NavigationItem
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import kotlinx.coroutines.flow.Flow

interface NasNavigationProvider {
    suspend fun showTab(tab: NavigationItem.Tab, inAppNavigationExtras: InAppNavigationExtras?)

    fun masterContractIdForBmm(): Flow<String>

    fun resetMasterContractReplayCache()

    fun navigateToMessengerGroup(): Flow<GroupType>

    fun resetMessengerGroupCache()

    fun navigateToGermanyTicketSubscriptionInfoScreen(): Flow<Unit>

    fun resetGermanyTicketSubscriptionInfoNavigationCache()
}
