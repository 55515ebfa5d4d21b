/*
 * Bike details that Parcelize and kotlinx serialization can both carry; only routeDuration has no
 * null default.
 */
package de.torvero.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class IntermodalBikeDetails(
    val stationId: String? = null,
    val startTime: String? = null,
    val routeDuration: Int
) : Parcelable
