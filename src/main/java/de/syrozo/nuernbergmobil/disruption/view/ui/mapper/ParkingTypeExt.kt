/*
 * Picks the drawable for each parking type; the when has no else, so every ParkingType subtype
 * must appear here.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.mapper

import androidx.annotation.DrawableRes

import de.syrozo.core.pdk.domain.entity.Pdk
import de.syrozo.nuernbergmobil.R

@DrawableRes
fun Pdk.ParkingType.icon(): Int = when (this) {
    is Pdk.ParkingType.ParkAndRide -> R.drawable.ic_park_and_ride
    is Pdk.ParkingType.ParkingSpace -> R.drawable.ic_parking_space
}
