/*
 * Opens the Messenger tab with extras that select the service group type, mapped from the backend
 * GroupType by toMessengerGroupType. Because it is a suspending extension, callers must invoke it
 * from a coroutine.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ext

import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.navigation.entity.NavigationItem
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import de.syrozo.nuernbergmobil.navigation.domain.toMessengerGroupType

suspend fun NasNavigationProvider.navigateToMessengerServiceChannel() {
    showTab(
        NavigationItem.Tab.Messenger,
        InAppNavigationExtras.MessengerGroupTypeData(GroupType.service.toMessengerGroupType())
    )
}
