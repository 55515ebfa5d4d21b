/*
 * Describes one navigation entry: its tab, the layout resource and container view id used for it,
 * and whether onboarding is needed, which is off unless set.
 */
package de.torvero.common.navigation.entity

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

data class NavigationItem(
    val tab: Tab,
    @LayoutRes val layoutId: Int,
    @IdRes val containerId: Int,
    val needOnboarding: Boolean = false,
) {

    /**
     * Each tab has a fixed string key, which Tab.id() also hashes; MultiModal's key is "route",
     * not its own name.
     */
    sealed class Tab(val value: String) {
        data object Ticket : Tab("ticket")
        data object Messenger : Tab("messenger")
        data object Disruption : Tab("disruption")
        data object MultiModal : Tab("route")
        data object Account : Tab("account")
    }

    companion object {
        const val NAVIGATE_TO_BMM = "BmmNavigation"
    }

}
