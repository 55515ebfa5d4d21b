/*
 * Maps each parking occupancy state to a localized label and a status icon. Both when expressions
 * have no else, so a new state fails compilation here until it is mapped.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.mapper

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.syrozo.core.pdk.domain.entity.Pdk
import de.syrozo.nuernbergmobil.R

@Composable
fun Pdk.OccupancyState.label(): String {
    val labelRes = when (this) {
        Pdk.OccupancyState.Low -> R.string.lab_sufficient_parking_lots
        Pdk.OccupancyState.Medium -> R.string.lab_almost_sufficient_parking_lots
        Pdk.OccupancyState.High -> R.string.lab_low_parking_lots
        Pdk.OccupancyState.None -> R.string.lab_not_sufficient_parking_lots
    }
    // stringResource reads strings for the current configuration, which is why label must run
    // inside composition while icon returns a plain id.
    return stringResource(labelRes)
}

@DrawableRes
fun Pdk.OccupancyState.icon(): Int = when (this) {
    Pdk.OccupancyState.Low -> R.drawable.ic_state_green
    Pdk.OccupancyState.Medium -> R.drawable.ic_state_yellow
    Pdk.OccupancyState.High -> R.drawable.ic_state_red
    Pdk.OccupancyState.None -> R.drawable.ic_state_not_available
}
