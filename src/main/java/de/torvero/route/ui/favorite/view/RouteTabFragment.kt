/*
 * Shows route history and favorite routes as two tabs over a pager. One ordered tab list feeds
 * both the adapter, which builds a child fragment for each tab, and the TabLayoutMediator, which
 * labels each tab from the same list. Because both read that list, its order sets the page order
 * and the tab order together. Swiping is turned off, so the user changes pages only by tapping a
 * tab.
 */
package de.torvero.route.ui.favorite.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.viewBinding
import de.torvero.route.R
import de.torvero.route.databinding.RouteTabFragmentBinding

@AndroidEntryPoint
class RouteTabFragment :
    Hilt_RouteTabFragment<RouteTabFragmentBinding>(R.layout.route_tab_fragment) {

    override val binding: RouteTabFragmentBinding by viewBinding(RouteTabFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)
        // History comes first, so it is page 0 and Favorite is page 1.
        val tabs = listOf(RouteTab.History, RouteTab.Favorite)
        viewPager.adapter = RouteMenuAdapter(childFragmentManager, lifecycle, tabs)
        // With only two pages, a limit of 2 keeps both pages alive, so switching tabs does not
        // rebuild either fragment.
        viewPager.offscreenPageLimit = 2
        viewPager.isUserInputEnabled = false
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = getString(tabs[position].stringRes)
            tab.setIcon(tabs[position].icon)
        }.attach()
    }

    class RouteMenuAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val tabs: List<RouteTab>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = tabs.size

        /**
         * The when has no else branch, so a new RouteTab value will not compile until it gets a
         * branch here.
         */
        override fun createFragment(position: Int): Fragment = when (tabs[position]) {
            RouteTab.Favorite -> RouteFavoriteFragment()
            RouteTab.History -> RouteHistoryFragment()
        }

    }
}
