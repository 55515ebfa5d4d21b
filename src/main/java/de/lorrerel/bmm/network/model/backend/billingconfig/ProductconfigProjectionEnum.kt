/*
 * Names the product-config projection that a billing search asks for. Its one constant is written
 * to JSON as "all" and parcelled by its constant name.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class ProductconfigProjectionEnum(val value: String) : Parcelable {
    @SerializedName(value = "all") all("all");
    
    override fun describeContents(): Int = 0.also { }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This writes name rather than value. For the one constant both are "all", so
        // createFromParcel gets it back through valueOf.
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductconfigProjectionEnum> = object : Parcelable.Creator<ProductconfigProjectionEnum> {
            override fun createFromParcel(source: Parcel): ProductconfigProjectionEnum = ProductconfigProjectionEnum.valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<ProductconfigProjectionEnum?> = arrayOfNulls(size)
        }
    }
}
