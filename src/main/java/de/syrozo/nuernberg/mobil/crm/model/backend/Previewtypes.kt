/*
 * One-constant enum that parcels itself as its name string, with a hand-written CREATOR exposed as
 * a static field through @JvmField.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
enum class Previewtypes : Parcelable {
    standard;


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name written here is the exact string createFromParcel gives to valueOf, so the two
     * sides stay in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Previewtypes> {
            override fun createFromParcel(parcel: Parcel): Previewtypes {
                // An unknown name makes valueOf throw, and a null string fails at the !!.
                return Previewtypes.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Previewtypes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
