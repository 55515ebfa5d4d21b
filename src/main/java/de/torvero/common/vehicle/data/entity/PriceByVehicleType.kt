/*
 * Holds an optional PriceInfo for each vehicle kind, and can be serialized with kotlinx or passed
 * as an Android Parcelable.
 */
package de.torvero.common.vehicle.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Property names act as the serialized keys, and any key that is absent stays null.
 */
@Parcelize
@Serializable
data class PriceByVehicleType(
    val BIKE: PriceInfo? = null,
    val CARGO_BIKE: PriceInfo? = null,
    val E_SCOOTER: PriceInfo? = null,
) : Parcelable
