/*
 * Integer cents total paired with minutes, serializable and passable between Android components as
 * Parcelable.
 */
package de.torvero.common.vehicle.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DailyMax(val totalMaxCents: Int, val correspondingMinutes: Int) : Parcelable
