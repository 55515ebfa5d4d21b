/*
 * Holds a university id together with its semester intervals, and supports both kotlinx
 * serialization and a hand-written Parcelable form. In the parcel, the list is stored as a count
 * followed by each interval's own parcel data, and the creator reads them back in that same order.
 */
package de.torvero.common.data.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class UniversityStartDate(val universityId: Int, val semesterPeriods: List<SemesterInterval>) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(universityId)
        dest.writeInt(semesterPeriods.size)
        semesterPeriods.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UniversityStartDate> {
            override fun createFromParcel(parcel: Parcel): UniversityStartDate {
                val universityId = parcel.readInt()
                val semesterPeriodsCount = parcel.readInt()
                // The range 1..count yields count intervals; when count is 0 the range is empty
                // and the list is empty.
                val semesterPeriods = (1..semesterPeriodsCount).map { parcelableCreator<SemesterInterval>().createFromParcel(parcel) }
                return UniversityStartDate(universityId, semesterPeriods)
            }
            override fun newArray(size: Int): Array<UniversityStartDate?> = arrayOfNulls(size)
        }
    }
}
