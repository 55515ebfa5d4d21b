/*
 * Describes a master contract summary for Gson and Android Parcels: description, count,
 * organization name and its verification fields. writeToParcel writes the id, the description, a
 * flagged count, the organization name and a flagged, sized list. CREATOR's createFromParcel reads
 * them back in that same order.
 */
package de.lorrerel.bmm.network.model.backend

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MasterContractData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("organizationname")
    val organizationName: String? = null,
    @SerializedName("verificationfields")
    val verificationfields: List<BmmVerificationField>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeString(id)
            writeString(description)

            // A flag precedes the count so that null survives the round trip. For example, 5 is
            // written as 1 then 5, and null as a single 0.
            if (count != null) {
                writeInt(1)
                writeInt(count)
            } else {
                writeInt(0)
            }

            writeString(organizationName)

            if (verificationfields != null) {
                writeInt(1)
                writeInt(verificationfields.size)
                verificationfields.forEach {
                    // Items are written without class names or null markers, so the read side must
                    // rebuild each one through BmmVerificationField's creator.
                    it.writeToParcel(parcel, flags)
                }
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterContractData> {
        override fun createFromParcel(parcel: Parcel): MasterContractData {
            // Named arguments are evaluated in the order written here, and that order is what
            // keeps the reads aligned with writeToParcel.
            return MasterContractData(
                id = parcel.readString(),
                description = parcel.readString(),
                count = parcel.checkedReadInt(),
                organizationName = parcel.readString(),
                verificationfields = if (parcel.readInt() != 0) {
                    ArrayList<BmmVerificationField>().apply {
                        // The size follows the flag, so flag 1 with size 0 gives an empty list
                        // rather than null.
                        val dataCount = parcel.readInt()
                        for (i in 0 until dataCount) {
                            add(parcelableCreator<BmmVerificationField>().createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<MasterContractData?> {
            return arrayOfNulls(size)
        }

        // A leading flag of 0 marks a null value.
        private fun Parcel.checkedReadInt(): Int? =  if (readInt() != 0) readInt() else null
    }
}
