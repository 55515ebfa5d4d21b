/*
 * Holds one user record from the backend, filled by Gson from the annotated JSON keys, and lets it
 * travel through Android Parcels. writeToParcel emits the fields in declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order, so both must
 * change together. Nullable nested values are preceded by an int flag, 1 for present and 0 for
 * absent.
 */
package de.lorrerel.bmm.network.model.backend

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soywiz.klock.Date
import java.util.LinkedHashMap

data class BmmUserResponse(
        @SerializedName("distinguishingmark")
        val distinguishingmark: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("mastercontractid")
        val mastercontractid: String? = null,
        @SerializedName("status")
        val status: BmmStatus? = null,
        @SerializedName("userid")
        val userid: String? = null,
        @SerializedName("firstname")
        val firstname: String? = null,
        @SerializedName("lastname")
        val lastname: String? = null,
        @SerializedName("birthdate")
        val birthdate: Date? = null,
        @SerializedName("verificationdata")
        val verificationData: Map<String, BmmVerificationFieldValue>? = null
) : Parcelable {
    /**
     * Parcelable.Creator that Android looks up by the name CREATOR to rebuild single instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<BmmUserResponse> {
        override fun createFromParcel(parcel: Parcel) = BmmUserResponse(parcel)
        override fun newArray(size: Int): Array<BmmUserResponse?> = arrayOfNulls(size)
    }

    /**
     * The cast is needed because the map is built with nullable keys and values but the property
     * is typed non-null.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null
                else parcelableCreator<BmmStatus>().createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readInt()
                .let {
                    // A zero flag means verificationData was null; an empty map still reads flag 1
                    // and then count 0.
                    if (it == 0) null
                    else {
                        // map presence flag is followed by the entry count
                        val size = parcel.readInt()
                        // Insertion-ordered map sized up front, so entries come back in the order
                        // the writer iterated them.
                        val map = LinkedHashMap<String?, BmmVerificationFieldValue?>(size)
                        repeat(size) {
                            map[parcel.readString()] = parcel.readParcelable(BmmUserResponse::class.java.classLoader)
                        }
                        map as Map<String, BmmVerificationFieldValue>
                    }

                })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(distinguishingmark)
        parcel.writeString(id)
        parcel.writeString(mastercontractid)
        if (status != null) {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        parcel.writeString(userid)
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        parcel.writeSerializable(birthdate)
        if (verificationData != null) {
            parcel.writeInt(1)
            parcel.writeInt(verificationData.size)
            // Each entry is written as key then value; a two-entry map leaves 1, 2, key, value,
            // key, value in the parcel.
            verificationData.forEach { entry ->
                parcel.writeString(entry.key)
                parcel.writeParcelable(entry.value, flags)
            }
        } else parcel.writeInt(0)
    }

    override fun describeContents() = 0
}
