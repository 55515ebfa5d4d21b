/*
 * Declares what the multi-modal host needs for tab switching, login and logout events, messenger
 * and Bmm navigation, and code scanning. It holds no logic, so all behaviour comes from the bound
 * implementation.
 */
package de.torvero.multi_modal.delegate

import android.net.Uri
import androidx.fragment.app.Fragment
import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.navigation.entity.NavigationItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface MultiModalDelegate {

    fun isMultiModal(navHostId: Int): Boolean
    fun isNotAccountFragment(fragment: Fragment?): Boolean
    /**
     * Suspends, so it must be called from a coroutine; inAppNavigationExtras may be null.
     */
    suspend fun showTab(tab: NavigationItem.Tab, inAppNavigationExtras: InAppNavigationExtras?)

    suspend fun observeLoginOrLogoutEvent()

    suspend fun observeMessengerNavigationEvent()

    suspend fun observeBmmNavigationEvent()

    fun loginOrLogoutEventSharedFlow(): SharedFlow<Unit>

    fun shouldShowCodeScan(): Flow<Unit>

    fun showCodeScan()

    fun navigateToBmmSharedFlow(): SharedFlow<Unit>

    /**
     * Also suspends before it returns the flow, so callers must get it from a coroutine; the
     * flow's values may be null.
     */
    suspend fun navigateToMessengerStateFlow(): Flow<String?>

    fun onNavigateToMessengerStateFlowCollected()

    fun messengerDeeplink(groupTypeValue: String): Uri

    fun resetMessengerGroupCache()

}
