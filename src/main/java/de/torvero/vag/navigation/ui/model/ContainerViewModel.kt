/*
 * Passes screen requests on to two optional injected delegates and does nothing when the one
 * needed is absent. The observe calls each run in a coroutine in viewModelScope, so they end when
 * the ViewModel is cleared. The reset call and the collected notice run directly on the calling
 * thread.
 */
package de.torvero.vag.navigation.ui.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.multi_modal.delegate.MultiModalDelegate
import de.torvero.multi_modal.delegate.MultiModalDomainDelegate
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlin.jvm.optionals.getOrNull

/**
 * Both delegates are Optional so that this ViewModel can be built when either binding is absent;
 * every method unwraps one with getOrNull before calling it.
 */
class ContainerViewModel @Inject constructor(
    private val multiModalDelegate: Optional<MultiModalDelegate>,
    private val multiModalDomainDelegate: Optional<MultiModalDomainDelegate>,
) : ViewModel() {

    fun observeAboModulePersonalDataBottomSheetSharedFlow() {
        viewModelScope.launch {
            multiModalDomainDelegate.getOrNull()
                ?.observeAboModulePersonalDataBottomSheetSharedFlow()
        }
    }

    fun observeBmmNavigationEvent() {
        viewModelScope.launch {
            multiModalDelegate.getOrNull()?.observeBmmNavigationEvent()
        }
    }

    fun observeMessengerNavigationEvent() {
        viewModelScope.launch {
            multiModalDelegate.getOrNull()?.observeMessengerNavigationEvent()
        }
    }

    fun resetMessengerGroupCache() {
        multiModalDelegate.getOrNull()?.resetMessengerGroupCache()
    }

    fun observeLoginOrLogoutEvent() {
        viewModelScope.launch {
            multiModalDelegate.getOrNull()?.observeLoginOrLogoutEvent()
        }
    }

    /**
     * With no domain delegate this returns an empty flow that completes at once, so collectors
     * never receive a value.
     */
    fun showUpdateProfileMessageSharedFlow(): Flow<Int> =
        multiModalDomainDelegate.getOrNull()?.showUpdateProfileMessageSharedFlow() ?: flowOf()

    fun onNavigateToMessengerStateFlowCollected() {
        multiModalDelegate.getOrNull()?.onNavigateToMessengerStateFlowCollected()
    }
}
