/*
 * Defines the app's five tabs as a fixed list that pairs each tab with its base layout and its
 * container id, and recognises the multi-modal container by its id. The order of the list is the
 * tab position. Navigator emits the index that indexOfFirst finds here, and the repository reads
 * items by position, so reordering the entries changes the index that each tab gets.
 */
package de.torvero.vag.navigation.repository

import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.vag.R
import javax.inject.Inject

class NavigationItemProviderImpl @Inject constructor() : NavigationItemProvider {

    override fun getItems(): List<NavigationItem> {

        // A new list is built on each call; Ticket sits at index 1 and Account at index 4.
        return listOf(
            NavigationItem(
                tab = NavigationItem.Tab.MultiModal,
                layoutId = R.layout.multi_modal_base_fragment,
                containerId = R.id.multiModalContainer
            ),
            NavigationItem(
                tab = NavigationItem.Tab.Ticket,
                layoutId = R.layout.ticket_base_fragment,
                containerId = R.id.ticketContainer,
                needOnboarding = true
            ),
            NavigationItem(
                tab = NavigationItem.Tab.Messenger,
                layoutId = R.layout.messenger_base_fragment,
                containerId = R.id.messengerContainer
            ),
            NavigationItem(
                tab = NavigationItem.Tab.Disruption,
                layoutId = R.layout.disruption_base_fragment,
                containerId = R.id.disruptionContainer,
                needOnboarding = true
            ),
            NavigationItem(
                tab = NavigationItem.Tab.Account,
                layoutId = R.layout.account_base_fragment,
                containerId = R.id.accountContainer
            )
        )
    }

    override fun isMultiModal(navHostId: Int): Boolean {
        // Only the MultiModal entry's container id matches, and any other id gives false.
        return navHostId == R.id.multiModalContainer
    }

}
