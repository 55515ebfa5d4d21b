/*
 * Supplies a ViewPager2 with three fixed pages: a line info list, an elevator list and a PDK
 * screen. All three fragments are built once in init, and the constructor's callbacks are handed
 * to the first and third pages. Fragments the FragmentManager already holds from saved state are
 * separate objects from this list, so init also gives them the same callbacks.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import de.syrozo.core.disruption.domain.entity.LineInfo

class DisruptionViewpagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    onLineInfoAboToggled: (LineInfo) -> Unit,
    onDirectionClicked: (LineInfo) -> Unit,
    onPdkItemClicked: (Int) -> Unit,
    onNavigateUp: () -> Unit,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Assigned once in init. Its order fixes the page positions: 0 is line info, 1 is elevators
     * and 2 is PDK.
     */
    val fragmentList: List<Fragment>

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        // Returns the prebuilt instance for the position rather than a new fragment. A position
        // outside 0..2 throws IndexOutOfBoundsException.
        return fragmentList[position]
    }

    init {
        fragmentList = listOf<Fragment>(
            LineInfoListFragment().apply {
                onToggled = onLineInfoAboToggled
                onDirection = onDirectionClicked
            },
            ElevatorListFragment(),
            PdkMainFragment().apply {
                onPdkItem = onPdkItemClicked
                onUp = onNavigateUp
            }
        )
        // Pages restored from saved state are separate instances and receive the same callbacks.
        fragmentManager.fragments.forEach { fragment ->
            when (fragment) {
                is LineInfoListFragment -> {
                    fragment.onToggled = onLineInfoAboToggled
                    fragment.onDirection = onDirectionClicked
                }
                is PdkMainFragment -> {
                    fragment.onPdkItem = onPdkItemClicked
                    fragment.onUp = onNavigateUp
                }
            }
        }
    }

}
