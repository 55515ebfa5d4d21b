/*
 * Carries a backend record of identifiers, a status and a map of verification values, read from
 * JSON by Gson and passed between Android components as a Parcelable. writeToParcel and the
 * private parcel constructor must stay in step: three strings, then a flag and the status, then a
 * string, then a flag, a size and key/value pairs for the map. CREATOR rebuilds instances through
 * that constructor.
 */
package de.lorrerel.bmm.network.model.backend

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.LinkedHashMap

data class Data(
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
    @SerializedName("verificationdata")
    val verificationData: Map<String, BmmVerificationFieldValue>? = null
): Parcelable {
    /**
     * Reads follow the exact order that writeToParcel writes. A flag of 0 before the status or the
     * map means that value was null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<BmmStatus>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val itemCount = parcel.readInt()

            // Insertion order is kept, so the rebuilt map iterates in write order. The count only
            // presizes the table.
            LinkedHashMap<String, BmmVerificationFieldValue>(itemCount).apply {
                for (i in 0 until itemCount) {
                    // Key and value are always both read to keep the parcel position in sync.
                    val key = parcel.readString()
                    val value = parcel.readParcelable<BmmVerificationFieldValue>(Data::class.java.classLoader)

                    // Entries with a null key or value are skipped. For example, three written
                    // entries with one null value rebuild as two.
                    if (key != null && value != null) {
                        put(key, value)
                    }
                }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(distinguishingmark)
            writeString(id)
            writeString(mastercontractid)

            // The status is written without its class name, which matches the read through
            // BmmStatus's own creator.
            if (status != null) {
                writeInt(1)
                status.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }

            writeString(userid)
            writeMap(verificationData, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeParcelable also records each value's class, so readParcelable can restore the right
     * subtype.
     */
    private fun Parcel.writeMap(map: Map<String, BmmVerificationFieldValue>?, flags: Int) {
        if (map != null) {
            writeInt(1)
            writeInt(map.size)
            map.forEach {
                writeString(it.key)
                writeParcelable(it.value, flags)
            }
        } else {
            writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
