package de.torvero.common.map_filter.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A filter of the map's objects; iconId names its icon in the map icon store.
 */
@Parcelize
@Serializable
data class MapFilter(
    val id: String,
    val name: String,
    val iconId: String,
) : Parcelable, java.io.Serializable
