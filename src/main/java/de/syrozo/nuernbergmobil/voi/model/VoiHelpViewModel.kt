/*
 * Sends the user to the Messenger tab's service channel. The call to
 * navigateToMessengerServiceChannel starts a coroutine in viewModelScope, which is cancelled when
 * the ViewModel is cleared, and hands navigation to the injected NasNavigationProvider.
 */
package de.syrozo.nuernbergmobil.voi.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.navigation.entity.NavigationItem
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import de.syrozo.nuernbergmobil.navigation.domain.toMessengerGroupType

import javax.inject.Inject

import kotlinx.coroutines.launch

class VoiHelpViewModel @Inject constructor(
    private val nasNavigationProvider: NasNavigationProvider,
) : ViewModel() {
    fun navigateToMessengerServiceChannel() {
        viewModelScope.launch {
            // GroupType.service is converted with toMessengerGroupType, and the result goes into
            // the MessengerGroupTypeData extras so the Messenger tab opens on the service group.
            nasNavigationProvider.showTab(
                NavigationItem.Tab.Messenger,
                InAppNavigationExtras.MessengerGroupTypeData(
                    messengerGroupType = GroupType.service.toMessengerGroupType(),
                ),
            )
        }
    }
}
