/*
 * Holds the expandable-section and scroll state of an onboarding screen and tracks whether the
 * user is registered. Three private flows feed one UiState stream that the UI collects, and the
 * public setters write those flows. The contact and info setters call each other so that expanding
 * one collapses the other. Login state is collected once from init for the whole life of the view
 * model.
 */
package de.syrozo.nuernbergmobil.main.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.repository.LoginState
import de.torvero.common.ui.util.whileUiSubscribed
import de.syrozo.core.validation.domain.use_case.IsLoggedIn
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import de.syrozo.nuernbergmobil.navigation.domain.toMessengerGroupType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RegistrationOnboardingViewModel @Inject constructor(
    private val isLoggedIn: IsLoggedIn,
    private val nasNavigationProvider: NasNavigationProvider
) : ViewModel() {

    private val initialUiState = UiState(
        isContactExpanded = false,
        isInfoExpanded = true,
        scrollPosition = 0
    )

    /**
     * Moves only to REGISTERED, by the init collector; nothing here sets it back.
     */
    private val isUserLoggedIn = MutableStateFlow<LoginState>(LoginState.ANONYMOUS)

    fun isLoggedIn(): StateFlow<LoginState> = isUserLoggedIn

    private val _expandContact = MutableStateFlow(false)
    private val _expandInfo = MutableStateFlow(true)
    private val _scroll = MutableStateFlow(0)

    /**
     * Each combine step replaces one field. Because the sources are StateFlows they emit at once,
     * so the seed values are soon overridden, and initialUiState is what readers see before
     * collection starts.
     */
    val state = MutableStateFlow(initialUiState)
        .combine(_expandContact) { oldState, expandContacts ->
            oldState.copy(isContactExpanded = expandContacts)
        }
        .combine(_expandInfo) { state, expandInfo ->
            state.copy(isInfoExpanded = expandInfo)
        }
        .combine(_scroll) { state, scroll ->
            state.copy(scrollPosition = scroll)
        }.stateIn(
            viewModelScope,
            whileUiSubscribed,
            initialUiState
        )

    init {
        viewModelScope.launch {
            // distinctUntilChanged skips repeated values; a false emission leaves the state as it
            // is.
            isLoggedIn.invoke().distinctUntilChanged().collect { isLoggedIn ->
                if (isLoggedIn) {
                    isUserLoggedIn.value = LoginState.REGISTERED
                }
            }
        }
    }

    /**
     * Example: with info expanded, expandContact(true) sets contact to true, then
     * expandInfo(false) sets info to false and stops, because the false branch calls nothing
     * further.
     */
    fun expandContact(expanded: Boolean) {
        _expandContact.update { expanded }

        // Do not both be active at the same time
        if (expanded) expandInfo(false)
    }

    fun expandInfo(expanded: Boolean) {
        _expandInfo.update { expanded }

        // Do not both be active at the same time
        if (expanded) expandContact(false)
    }

    fun scrollPosition(position: Int) {
        _scroll.update {
            position
        }
    }

    fun navigateToMessengerServiceChannel() {
        viewModelScope.launch {
            nasNavigationProvider.showTab(
                NavigationItem.Tab.Messenger,
                InAppNavigationExtras.MessengerGroupTypeData(GroupType.service.toMessengerGroupType())
            )
        }
    }
}
