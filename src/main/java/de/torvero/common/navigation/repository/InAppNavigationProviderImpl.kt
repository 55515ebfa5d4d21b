/*
 * Passes each tab given to showTab to whoever currently collects tabState, through one shared flow
 * owned by the instance.
 */
package de.torvero.common.navigation.repository

import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.navigation.entity.NavigationItem

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class InAppNavigationProviderImpl @Inject constructor() : InAppNavigationProvider {
    /**
     * No replay and no buffer, so a tab emitted while nothing collects is lost, and emit waits
     * until current collectors take it.
     */
    private val tabState = MutableSharedFlow<NavigationItem.Tab>()

    override suspend fun showTab(
        tab: NavigationItem.Tab,
        inAppNavigationExtras: InAppNavigationExtras?
    ) {
        tabState.emit(tab)
    }

    override fun tabState(): Flow<NavigationItem.Tab> = tabState.asSharedFlow()
}
