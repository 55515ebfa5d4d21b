/*
 * Carries a titled warning text with an optional type, id, priority and url, and uses a custom
 * serializer for the priority. The warning is parceled field by field, and the creator must read
 * the fields in exactly the order writeToParcel writes them.
 */
package de.torvero.common.data.entity

import android.os.Parcel
import android.os.Parcelable
import de.torvero.common.data.serializer.WarningsPrioritySerializer
import kotlinx.serialization.Serializable

@Serializable
data class Warning(
    val title: String,
    val text: String,
    val type: String? = null,
    val id: String? = null,
    @Serializable(with = WarningsPrioritySerializer::class)
    val priority: WarningPriority? = null,
    val url: String? = null
) : Parcelable {
    // Serialized, but not part of equals/hashCode/toString and not written to the parcel
    var isWarning: Boolean = true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(type)
        dest.writeString(id)
        // Copying the property to a local lets the nullable priority smart-cast to non-null after
        // the check.
        val priority = this.priority
        if (priority == null) {
            // A 0/1 flag comes before the priority so the reader knows whether a name string
            // follows; for example, LOW writes 1 and then "LOW".
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(priority.name)
        }
        dest.writeString(url)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Warning> {
            override fun createFromParcel(parcel: Parcel): Warning {
                // Reads title, text, type, id, the flag-guarded priority and url in write order;
                // isWarning is not parceled, so it comes back as true.
                return Warning(parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else WarningPriority.valueOf(parcel.readString()!!), parcel.readString())
            }

            override fun newArray(size: Int): Array<Warning?> {
                return arrayOfNulls(size)
            }
        }
    }
}
