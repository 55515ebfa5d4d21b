/*
 * Enumerates the group kinds, where each constant's string value equals its Gson JSON key, and
 * parcels a constant as its enum name alone.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class GroupType(val value: String) : Parcelable {
  @SerializedName("broadcast") broadcast("broadcast"),
  @SerializedName("service") service("service"),
  @SerializedName("feedback") feedback("feedback"),
  @SerializedName("fgi") fgi("fgi"),
  @SerializedName("notes") notes("notes"),
  @SerializedName("linemalfunction") linemalfunction("linemalfunction"),
  @SerializedName("liftmalfunction") liftmalfunction("liftmalfunction"),
  @SerializedName("defectreport") defectreport("defectreport");

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writes the enum name rather than value, and createFromParcel reverses it with valueOf, which
    // throws on a string that matches no constant.
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<GroupType> {
    override fun createFromParcel(parcel: Parcel): GroupType {
      // The non-null assertion throws if the parcel holds a null string here.
      return GroupType.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<GroupType?> {
      return arrayOfNulls(size)
    }
  }

}
