package de.syrozo.core.vehicle.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class ReturnBikePlace(
    /**
     * Stays 0 when the payload omits uid.
     */
    val uid: Long = 0L,
    val name: String = ""
) : Parcelable
