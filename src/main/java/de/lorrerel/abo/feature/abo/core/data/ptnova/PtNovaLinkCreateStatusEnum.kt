/*
 * Enumerates the possible outcomes of creating a link. Gson maps each constant from the lowercase
 * string in its @SerializedName, and Parcelable lets values pass between Android components.
 */
package de.lorrerel.abo.feature.abo.core.data.ptnova

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
enum class PtNovaLinkCreateStatusEnum : Parcelable {

    @SerializedName("notfound")
    NotFound,

    @SerializedName("alreadylinked")
    AlreadyLinked,

    @SerializedName("ibansuffixrequired")
    IbanSuffixRequired,

    @SerializedName("dryrunsuccessful")
    DryRunSuccessful,

    @SerializedName("linkcreated")
    LinkCreated;
}
