/*
 * Parcelable, serializable country entry with its cities; omitted fields default to empty values.
 */
package de.syrozo.core.vehicle.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class ReturnBikeCountry(
    val country: String = "",
    val cities: List<ReturnBikeCity> = emptyList()
) : Parcelable
