/*
 * Holds one configured purchase of a product, with optional date, photo, guardian, stations, price
 * level and student data, and moves between Android components as a Parcel. It is also
 * serializable with kotlinx.serialization, with the date handled by LocalDateSerializer.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order.
 * Nullable nested objects get a leading int: 0 means absent, 1 means the object follows.
 */
package de.torvero.common.data.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import de.torvero.common.data.serializer.LocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * Parcelable is implemented by hand here rather than generated, so any new property must be added
 * to both writeToParcel and createFromParcel at matching positions.
 */
@Serializable
data class PurchaseOption(
    val product: Product,
    @Serializable(with = LocalDateSerializer::class)
    val date: LocalDate? = null,
    val photo: String? = null,
    val legalRepresentative: LegalGuardian? = null,
    val quantities: Quantities = Quantities.FixedQuantity,
    val startStation: Station? = null,
    val endStation: Station? = null,
    val priceLevel: String? = null,
    val city: String? = null,
    val university: String? = null,
    var matriculationNumber: String? = null,
    var authorizationNumber: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the product first and the nullable strings last; the reader relies on this exact
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        product.writeToParcel(dest, flags)
        // The date goes through Java serialization, and a null date round-trips as null.
        dest.writeSerializable(date)
        dest.writeString(photo)
        // The presence flag lets the reader tell a missing guardian from the start of the next
        // field.
        if (legalRepresentative == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            legalRepresentative.writeToParcel(dest, flags)
        }
        // writeParcelable also stores the class name, so the reader can rebuild the concrete
        // Quantities subtype.
        dest.writeParcelable(quantities as Parcelable, flags)
        if (startStation == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            startStation.writeToParcel(dest, flags)
        }
        if (endStation == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            endStation.writeToParcel(dest, flags)
        }
        dest.writeString(priceLevel)
        dest.writeString(city)
        dest.writeString(university)
        dest.writeString(matriculationNumber)
        dest.writeString(authorizationNumber)
    }

    /**
     * For example, if the written flag for startStation was 0, the reader skips the Station read,
     * and the next readInt is endStation's flag.
     */
    class Creator : Parcelable.Creator<PurchaseOption> {
        override fun createFromParcel(parcel: Parcel) =
            PurchaseOption(
                product = Product.CREATOR.createFromParcel(parcel),
                date = parcel.readSerializable() as LocalDate?,
                photo = parcel.readString(),
                legalRepresentative =
                    if (parcel.readInt() == 0) null
                    else LegalGuardian.CREATOR.createFromParcel(parcel),
                quantities =
                    parcel.readParcelable<Parcelable>(PurchaseOption::class.java.classLoader) as Quantities,
                startStation =
                    if (parcel.readInt() == 0) null
                    else parcelableCreator<Station>().createFromParcel(parcel),
                endStation =
                    if (parcel.readInt() == 0) null
                    else parcelableCreator<Station>().createFromParcel(parcel),
                priceLevel = parcel.readString(),
                city = parcel.readString(),
                university = parcel.readString(),
                matriculationNumber = parcel.readString(),
                authorizationNumber = parcel.readString(),
            )

        /**
         * Returns an array of nulls of the requested size, for Parcel's array reads.
         */
        override fun newArray(size: Int) = arrayOfNulls<PurchaseOption>(size)
    }

    /**
     * The part of the option a favourite keeps: product, quantities, price level, city,
     * university and stations; the date and the personal data are left out.
     */
    fun toPurchaseOptionFavorite(): PurchaseOption = copy(
        date = null,
        photo = null,
        legalRepresentative = null,
        matriculationNumber = null,
        authorizationNumber = null,
    )

    /**
     * Whether every choice the product asks for (price level, city, university, start and end
     * station) is made.
     */
    fun valid(): Boolean =
        (product.priceLevelParam == null || priceLevel != null) &&
            (product.cityParam == null || city != null) &&
            (product.universityParam == null || university != null) &&
            (product.startStationParam == null || startStation != null) &&
            (product.endStationParam == null || endStation != null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseOption> = Creator()
    }
}
