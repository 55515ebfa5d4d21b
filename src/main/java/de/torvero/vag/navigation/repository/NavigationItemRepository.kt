/*
 * Looks up tab items as a stream, by tab or by list position.
 */
package de.torvero.vag.navigation.repository

import de.torvero.common.navigation.entity.NavigationItem
import kotlinx.coroutines.flow.Flow

interface NavigationItemRepository {

    fun items(): Flow<List<NavigationItem>>

    /**
     * Returns null when no item has the given tab.
     */
    fun navigationItemById(tab: NavigationItem.Tab): NavigationItem?

    fun navigationItemByPosition(position: Int): NavigationItem

}
