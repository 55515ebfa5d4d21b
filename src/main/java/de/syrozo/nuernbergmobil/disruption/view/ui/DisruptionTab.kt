package de.syrozo.nuernbergmobil.disruption.view.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import de.syrozo.nuernbergmobil.R

/**
 * All available tabs in the disruption area
 *
 * @property icon The tab icon
 * @property name The tab name
 *
 */
sealed class DisruptionTab(@DrawableRes val icon: Int, @StringRes val name: Int, @StringRes val searchTitle: Int) {

    /**
     * Line infos [LineInfoListFragment]
     */
    data object LineInfo : DisruptionTab(
        R.drawable.ic_bus,
        R.string.lab_lines,
        R.string.tab_disruption_search_line,
    )

    /**
     * Available disrupted elevators [ElevatorListFragment]
     */
    data object Elevator : DisruptionTab(
        R.drawable.ic_features,
        R.string.lab_features,
        R.string.tab_disruption_search_features,
    )

    /**
     * Parking lots [PdkMainFragment]
     */
    data object ParkingLotsTab : DisruptionTab(
        R.drawable.ic_parking_lots,
        R.string.lab_parking_lots,
        R.string.tab_disruption_search_parking_lots,
    )
}

/**
 * Maps a pager page back to its tab so the search hint can follow the current page. Any other
 * fragment type yields null, and the caller then leaves the hint unchanged.
 */
fun Fragment.toDisruptionTab() = when (this) {
    is LineInfoListFragment -> DisruptionTab.LineInfo
    is PdkMainFragment -> DisruptionTab.ParkingLotsTab
    is ElevatorListFragment -> DisruptionTab.Elevator
    else -> null
}
