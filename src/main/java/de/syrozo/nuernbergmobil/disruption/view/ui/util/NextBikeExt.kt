/*
 * Turns a NextBike title into display text. A place name is used as it is, and a free-floating
 * bike gets a localized string, which needs composition for stringResource.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.syrozo.core.vehicle.data.entity.NextBike
import de.syrozo.nuernbergmobil.R

@Composable
fun NextBike.Title.asString() = when(this) {
    is NextBike.Title.PlaceName -> this.name
    NextBike.Title.Floating -> stringResource(R.string.nextbike_list_bike_item_free_floating)
}
