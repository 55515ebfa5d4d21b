/*
 * Root parcelable, serializable response holding countries; an omitted countries field decodes as
 * empty.
 */
package de.syrozo.core.vehicle.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class ReturnBikeStationsResponse(
    val countries: List<ReturnBikeCountry> = emptyList()
) : Parcelable
