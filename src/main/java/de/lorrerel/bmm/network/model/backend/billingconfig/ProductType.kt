/*
 * Lists the product kinds a billing configuration can name, read from JSON under the Gson
 * serialized names and parcelled under the Kotlin constant name.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class ProductType : Parcelable {
    @SerializedName(value = "GeomobileTicketing") geomobileTicketing,
    @SerializedName(value = "VagRad") vagRad;
    
    override fun describeContents(): Int = 0.also { }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductType> = object : Parcelable.Creator<ProductType> {
            // Expects the constant name from writeToParcel, such as "vagRad" rather than "VagRad";
            // a null or unknown string throws.
            override fun createFromParcel(source: Parcel): ProductType = ProductType.valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<ProductType?> = arrayOfNulls(size)
        }
    }
}
