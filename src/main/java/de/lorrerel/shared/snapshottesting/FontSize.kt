/*
 * Lists font scale multipliers and makes them Parcelable by writing each constant's name and
 * reading it back through valueOf.
 */
package de.lorrerel.shared.snapshottesting

import android.os.Parcel
import android.os.Parcelable

enum class FontSize(val value: Float) : Parcelable {
    Small(0.85f),
    Normal(1f),
    Big(1.15f),
    ExtraBig(1.3f);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FontSize> {
        override fun createFromParcel(parcel: Parcel): FontSize {
            // The !! throws on a null name, and valueOf throws if the name matches no constant.
            val name = parcel.readString()!!
            return FontSize.valueOf(name)
        }

        override fun newArray(size: Int): Array<FontSize?> {
            return arrayOfNulls(size)
        }
    }
}
