package de.torvero.vag.navigation.ui.model

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.navigation.repository.InAppNavigationProvider
import de.torvero.multi_modal.delegate.MultiModalDelegate
import de.torvero.vag.R
import de.torvero.vag.navigation.repository.NavigationItemRepository
import de.torvero.vag.navigation.ui.view.ContainerFragment
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds the tabs of the main screen: one ContainerFragment per navigation item, in the provider's
 * order, and the tab switches asked for from anywhere in the app.
 */
class NavigationViewModel @Inject constructor(
    private val navigationItemRepository: NavigationItemRepository,
    private val inAppNavigationProvider: InAppNavigationProvider,
    private val multiModalDelegate: Optional<MultiModalDelegate>,
) : ViewModel() {

    /**
     * Built once and kept, so each tab keeps its own back stack for the life of the activity.
     */
    val fragments: StateFlow<List<ContainerFragment>> = navigationItemRepository.items()
        .map { items ->
            items.map { item -> ContainerFragment.newInstance(item.tab, item.layoutId, item.containerId) }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The index of each tab that is asked for, or null for a tab the main screen does not hold.
     */
    fun changeTab(): Flow<Int?> = inAppNavigationProvider.tabState().map { tab -> indexOf(tab) }

    fun getCurrentNavigationItemByIndex(index: Int): NavigationItem =
        navigationItemRepository.navigationItemByPosition(index)

    fun getFragment(index: Int): ContainerFragment? = fragments.value.getOrNull(index)

    /**
     * The extras are handed on with the tab, so the tab's screens find them when it opens.
     */
    fun showTab(tab: NavigationItem.Tab, extras: InAppNavigationExtras? = null) {
        viewModelScope.launch {
            multiModalDelegate.getOrNull()?.showTab(tab, extras)
                ?: inAppNavigationProvider.showTab(tab, extras)
        }
    }

    fun selectDeepLink(feature: String, options: String?) {
        selectDeepLink(feature, Bundle().apply { putString(OPTIONS, options) })
    }

    /**
     * Opens the screen a deep link names in its tab; an unknown feature does nothing.
     */
    fun selectDeepLink(feature: String, extras: Bundle) {
        val (tab, actionId) = DEEP_LINKS[feature] ?: return
        showTab(tab)
        // Once the main screen has shown the tab: a tab that shows already goes back to its root first.
        Handler(Looper.getMainLooper()).post {
            indexOf(tab)?.let { index -> getFragment(index)?.navController()?.navigate(actionId, extras) }
        }
    }

    private fun indexOf(tab: NavigationItem.Tab): Int? =
        fragments.value.indexOfFirst { it.selectedTab == tab }.takeIf { it >= 0 }

    companion object {
        const val OPTIONS = "options"

        /** The app's deep links: the tab each opens and the action that leads to its screen. */
        private val DEEP_LINKS = mapOf(
            "/eta/depatures" to (NavigationItem.Tab.MultiModal to R.id.showDepartureList),
        )
    }
}
