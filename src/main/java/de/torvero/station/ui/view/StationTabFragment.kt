/*
 * Shows the station lists as tabs over a paged view. On view creation it reads an optional search
 * mode from the activity intent and builds the tab list. It passes that same list to the page
 * adapter and the tab mediator, so page positions and tab labels line up.
 */
package de.torvero.station.ui.view

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.common.config.AppFeature
import de.torvero.common.ui.util.viewBinding
import de.torvero.station.R
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.databinding.StationTabFragmentBinding

import javax.inject.Inject

@AndroidEntryPoint
class StationTabFragment : Hilt_StationTabFragment<StationTabFragmentBinding>(R.layout.station_tab_fragment) {

    @Inject
    lateinit var appFeature: AppFeature

    override val binding by viewBinding(StationTabFragmentBinding::bind)

    /**
     * Creates a new page fragment for the tab at each position. The when needs no else because it
     * covers every tab of the sealed class.
     */
    class StationMenuAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val tabs: List<StationTab>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment =
            when (tabs[position]) {
                StationTab.History -> StationHistoryListFragment()
                StationTab.Favorite -> StationFavoriteListFragment()
                StationTab.Nearby -> StationNearbyListFragment()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)
        // The search mode is read only when the intent reports one. A missing activity, intent or
        // mode gives null.
        val searchMode = activity?.intent?.let { intent ->
            if (SearchMode.hasSearchMode(intent))
                SearchMode.detachFrom(intent)
            else
                null
        }

        val tabs = tabs(searchMode)
        tabLayout.visibility = if (tabs.size == 1) View.GONE else View.VISIBLE

        viewPager.apply {
            adapter = StationMenuAdapter(childFragmentManager, lifecycle, tabs)
            offscreenPageLimit = 2
            // Swiping is turned off, so pages change only when a tab is selected.
            isUserInputEnabled = false
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = getString(tabs[position].stringRes)
            tab.setIcon(tabs[position].icon)
        }.attach()
    }

    /**
     * Nearby is dropped only when the flag is off and either the parent is
     * StationDashboardFragment or the mode is Departure. For example, Departure mode with
     * showNearbyStations false gives History and Favorite.
     */
    private fun tabs(searchMode: SearchMode?): List<StationTab> {
        // On the dashboard or in departure mode the nearby tab depends on the feature flag
        return listOf(StationTab.History).plus(
            listOf(StationTab.Favorite)
        ).plus(listOf(StationTab.Nearby).filter { tab ->
            (parentFragment is StationDashboardFragment || searchMode == SearchMode.Departure).not()
                    || appFeature.departureMonitor.showNearbyStations
        })
    }
}
