/*
 * Models a group as Gson maps it from JSON through its SerializedName keys, and moves it between
 * Android components with a hand-written Parcel format. writeToParcel and createFromParcel must
 * touch the fields in exactly the same order, since a Parcel carries no field names. Each nullable
 * enum, object, Boolean, array or Int is preceded by a 0/1 presence flag.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import java.util.UUID

data class GroupResponse(
  val name: String?,
  val type: GroupType,
  val state: GroupState?,
  val id: UUID,
  @SerializedName("cloakid") val cloakId: String? = null,
  @SerializedName("imageid") val imageId: UUID? = null,
  val description: String? = null,
  @SerializedName("contentcount") val contentCount: Int = 0,
  @SerializedName("lastcontent") val lastContent: ContentResponse? = null,
  @SerializedName("ismember") var isMember: Boolean? = null,
  @SerializedName("ispushenabled") var isPushEnabled: Boolean = false,
  @SerializedName("preview") val preview: Array<UserGroupParametersPreview>? = null,
  @SerializedName("priority") val priority: Int? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    this.type.writeToParcel(parcel, flags)
    // Flag 1 is followed by the enum name, which createFromParcel turns back into a constant with
    // valueOf.
    if (state == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeString(state.name)
    }
    parcel.writeSerializable(id)
    parcel.writeString(cloakId)
    parcel.writeSerializable(imageId)
    parcel.writeString(description)
    parcel.writeInt(contentCount)
    if (lastContent == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      lastContent.writeToParcel(parcel, flags)
    }
    if (isMember == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      // Tri-state: null writes 0, false writes 1 then 0, and true writes 1 then 1.
      parcel.writeInt(if (isMember!!) 1 else 0)
    }
    parcel.writeInt(if (isPushEnabled) 1 else 0)
    // Null writes a single 0, while two previews write 1, then 2, then each element in order.
    this.preview?.let {
      parcel.writeInt(1)
      parcel.writeInt(it.size)
      it.forEach { prev ->
        prev.writeToParcel(parcel, flags)
      }
    } ?: parcel.writeInt(0)
    this.priority?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: parcel.writeInt(0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<GroupResponse> {
    override fun createFromParcel(parcel: Parcel): GroupResponse {
      return GroupResponse(
        parcel.readString(),
        GroupType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GroupState.valueOf(parcel.readString()!!),
        parcel.readSerializable() as UUID,
        parcel.readString(),
        parcel.readSerializable() as UUID?,
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<ContentResponse>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Array(parcel.readInt()) { UserGroupParametersPreview.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<GroupResponse?> {
      return arrayOfNulls(size)
    }
  }

}
