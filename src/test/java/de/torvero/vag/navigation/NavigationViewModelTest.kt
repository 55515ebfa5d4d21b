/*
 * Builds NavigationViewModel on the real item provider and repository and checks three things. Its
 * pages follow the tab order, each page's nav host id matches the provider's container id, and
 * each showTab request comes out of changeTab() as that tab's page index.
 */
package de.torvero.vag.navigation

import android.os.Looper
import de.torvero.common.navigation.entity.NavigationItem.Tab
import de.torvero.common.navigation.repository.InAppNavigationProviderImpl
import de.torvero.vag.navigation.repository.NavigationItemProviderImpl
import de.torvero.vag.navigation.repository.NavigationItemRepositoryImpl
import de.torvero.vag.navigation.ui.model.NavigationViewModel
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationViewModelTest {

    @Test
    fun theMainScreenHoldsOnePagePerTabAndATabAskedForAnywhereBecomesItsPage() {
        val provider = NavigationItemProviderImpl()
        val viewModel = NavigationViewModel(NavigationItemRepositoryImpl(provider), InAppNavigationProviderImpl(), Optional.empty())
        // Lets any work the view model posted to the main looper while it was built run before
        // fragments is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(Tab.MultiModal, Tab.Ticket, Tab.Messenger, Tab.Disruption, Tab.Account),
            viewModel.fragments.value.map { it.selectedTab },
        )
        assertEquals(provider.getItems().map { it.containerId }, viewModel.fragments.value.map { it.navHostId })

        val pages = mutableListOf<Int?>()
        // Main.immediate starts the collector at once on this thread, so it is subscribed before
        // the first showTab.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.changeTab().collect { pages += it } }
        viewModel.showTab(Tab.Account)
        viewModel.showTab(Tab.Ticket)
        shadowOf(Looper.getMainLooper()).idle()
        // Stops the collection, which would otherwise never complete.
        scope.cancel()

        // In the tab order checked above, Account has index 4 and Ticket has index 1, and the
        // indexes come in the order they were asked for.
        assertEquals(listOf<Int?>(4, 1), pages)
    }
}
