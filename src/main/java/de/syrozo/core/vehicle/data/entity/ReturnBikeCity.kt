/*
 * A city alias with its return places. It is parcelable and serializable, and defaults to an empty
 * alias and an empty list.
 */
package de.syrozo.core.vehicle.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class ReturnBikeCity(
    val alias: String = "",
    val places: List<ReturnBikePlace> = listOf()
) : Parcelable
