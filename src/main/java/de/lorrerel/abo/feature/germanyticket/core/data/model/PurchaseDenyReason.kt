/*
 * Names why a purchase was refused, mapped from the lowercase JSON string on each constant and
 * parcelable between Android components.
 */
package de.lorrerel.abo.feature.germanyticket.core.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PurchaseDenyReason: Parcelable {

    @SerializedName("dticketexists")
    DticketExists,

    @SerializedName("aboexists")
    AboExists,

    @SerializedName("blacklisted")
    Blacklisted

}
