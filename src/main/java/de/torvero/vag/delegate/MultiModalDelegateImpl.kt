/*
 * Relays navigation, login and code-scan events between the multi-modal module and the app's
 * navigation and auth sources. The observe methods are suspend functions that collect upstream
 * flows from NasNavigationProvider and the optional AuthDelegate, and copy each event into a local
 * state flow, shared flow or channel. The matching getters expose those local flows. Nothing
 * reaches the getters' collectors unless the observe methods are kept running.
 */
package de.torvero.vag.delegate

import android.net.Uri
import androidx.fragment.app.Fragment
import de.torvero.common.auth.delegate.AuthDelegate
import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.multi_modal.delegate.MultiModalDelegate
import de.torvero.vag.navigation.repository.NavigationItemProvider
import de.syrozo.nuernbergmobil.account.view.ui.AccountFragment
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MultiModalDelegateImpl @Inject constructor(
    private val authDelegate: Optional<@JvmSuppressWildcards AuthDelegate>,
    private val nasNavigationProvider: NasNavigationProvider,
    private val navigationItemProvider: NavigationItemProvider
) : MultiModalDelegate {

    /**
     * Holds the pending messenger group type, with null meaning nothing is pending. Because a
     * StateFlow drops a value equal to the current one, the same group type is not emitted again
     * until the consumer resets it to null.
     */
    private val navigateToMessengerFlow = MutableStateFlow<String?>(null)
    /**
     * There is no replay and no buffer. An emit with no subscribers drops the event. With
     * subscribers, emit suspends until each has received it, which also pauses the upstream
     * collection.
     */
    private val loginOrLogoutEventMutableSharedFlow = MutableSharedFlow<Unit>()
    private val navigateToBmmMutableSharedFlow = MutableSharedFlow<Unit>()
    /**
     * This is a rendezvous channel, and receiveAsFlow hands each element to only one collector.
     */
    private val showCodeScan = Channel<Unit>()

    override fun messengerDeeplink(groupTypeValue: String): Uri = Uri.parse("screen://group")
        .buildUpon()
        .appendQueryParameter("groupType", groupTypeValue)
        .build()

    /**
     * A null fragment also returns true.
     */
    override fun isNotAccountFragment(fragment: Fragment?): Boolean = fragment !is AccountFragment

    override suspend fun showTab(tab: NavigationItem.Tab, inAppNavigationExtras: InAppNavigationExtras?) {
        nasNavigationProvider.showTab(tab, inAppNavigationExtras)
    }

    override fun resetMessengerGroupCache() {
        nasNavigationProvider.resetMessengerGroupCache()
    }

    override suspend fun navigateToMessengerStateFlow(): Flow<String?> = navigateToMessengerFlow

    override fun onNavigateToMessengerStateFlowCollected() {
        navigateToMessengerFlow.value = null
    }

    override suspend fun observeMessengerNavigationEvent() {
        nasNavigationProvider.navigateToMessengerGroup().collect { groupType ->
            CoroutineScope(Dispatchers.Default).launch {
                navigateToMessengerFlow.value = groupType.value
            }
        }
    }

    override fun loginOrLogoutEventSharedFlow(): SharedFlow<Unit> = loginOrLogoutEventMutableSharedFlow.asSharedFlow()

    override suspend fun observeLoginOrLogoutEvent() {
        // If no AuthDelegate is bound, the Optional is empty and this returns at once without
        // emitting.
        authDelegate.getOrNull()?.onLoginOrLogoutEvent()?.collect {
            loginOrLogoutEventMutableSharedFlow.emit(Unit)
        }
    }

    override fun navigateToBmmSharedFlow(): SharedFlow<Unit> = navigateToBmmMutableSharedFlow.asSharedFlow()

    override suspend fun observeBmmNavigationEvent() {
        // Only a non-null contract ID triggers a signal, and the ID itself is not forwarded.
        nasNavigationProvider.masterContractIdForBmm().collect { masterContractId ->
            if (masterContractId != null) {
                navigateToBmmMutableSharedFlow.emit(Unit)
            }
        }
    }

    override fun shouldShowCodeScan(): Flow<Unit> = showCodeScan.receiveAsFlow()

    override fun isMultiModal(navHostId: Int): Boolean = navigationItemProvider.isMultiModal(navHostId)

    override fun showCodeScan() {
        // This succeeds only if a collector is waiting at that moment; otherwise the request is
        // dropped and the result is ignored.
        showCodeScan.trySend(Unit)
    }
}
