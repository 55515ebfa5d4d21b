/*
 * Answers every query by reading the provider's list afresh on each call.
 */
package de.torvero.vag.navigation.repository

import de.torvero.common.navigation.entity.NavigationItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NavigationItemRepositoryImpl @Inject constructor(
    private val provider: NavigationItemProvider
) : NavigationItemRepository {

    /**
     * Cold flow: each collector receives the current list once, and then the flow completes.
     */
    override fun items(): Flow<List<NavigationItem>> = flow {
        emit(provider.getItems())
    }

    override fun navigationItemById(tab: NavigationItem.Tab): NavigationItem? {
        return provider.getItems().firstOrNull { navigationItem ->

            navigationItem.tab == tab

        }
    }

    /**
     * A position outside 0 until the list size throws IndexOutOfBoundsException.
     */
    override fun navigationItemByPosition(position: Int) = provider.getItems()[position]

}
