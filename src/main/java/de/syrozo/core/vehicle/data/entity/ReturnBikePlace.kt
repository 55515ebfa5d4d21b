package de.syrozo.core.vehicle.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class ReturnBikePlace : Parcelable {
    /**
     * Only this class can assign it; stays 0 when the payload omits uid.
     */
    var uid: Long = 0L
        private set
    val name: String = ""
}
