/*
 * Holds a legal guardian's personal and postal data and can be stored by kotlinx.serialization
 * (with a custom date serializer for birthday) or by Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, and the static CREATOR field
 * exposes the Creator to the platform.
 */
package de.torvero.common.data.entity

import android.os.Parcel
import android.os.Parcelable
import de.torvero.common.data.serializer.LocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class LegalGuardian(
    val gender: Title,
    val firstName: String,
    val lastName: String,
    @Serializable(LocalDateSerializer::class)
    val birthday: LocalDate,
    val email: String? = null,
    val street: String,
    val streetNumber: String,
    val zip: String,
    val city: String,
    val country: String
) : Parcelable {

    /**
     * Blank parts are dropped before joining, so firstName "" and lastName "Doe" give "Doe", not "
     * Doe".
     */
    val name get() = listOf(firstName, lastName).filterNot(String::isBlank).joinToString(" ")

    enum class Title {
        MALE,
        FEMALE,
        DIVERSE
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gender.name)
        dest.writeString(firstName)
        dest.writeString(lastName)
        // LocalDate is written as a Java Serializable object rather than through
        // LocalDateSerializer.
        dest.writeSerializable(birthday)
        // Email is the only nullable field, so it alone is read back without a non-null assertion.
        dest.writeString(email)
        dest.writeString(street)
        dest.writeString(streetNumber)
        dest.writeString(zip)
        dest.writeString(city)
        dest.writeString(country)
    }

    class Creator : Parcelable.Creator<LegalGuardian> {
        override fun createFromParcel(parcel: Parcel): LegalGuardian =
            LegalGuardian(
                gender = Title.valueOf(parcel.readString()!!),
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                birthday = parcel.readSerializable() as LocalDate,
                email = parcel.readString(),
                street = parcel.readString()!!,
                streetNumber = parcel.readString()!!,
                zip = parcel.readString()!!,
                city = parcel.readString()!!,
                country = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<LegalGuardian?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LegalGuardian> = Creator()
    }
}
