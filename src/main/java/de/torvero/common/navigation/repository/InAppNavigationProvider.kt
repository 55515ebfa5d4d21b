/*
 * Contract for requesting a switch to a navigation tab, with optional extras, and for observing
 * requested tabs as a flow.
 */
package de.torvero.common.navigation.repository

import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.navigation.entity.NavigationItem

import kotlinx.coroutines.flow.Flow

interface InAppNavigationProvider {
    suspend fun showTab(
        tab: NavigationItem.Tab,
        inAppNavigationExtras: InAppNavigationExtras? = null
    )

    fun tabState(): Flow<NavigationItem.Tab>
}
