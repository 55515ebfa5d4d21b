/*
 * Models a catalog ticket product read from JSON, whose purchase parameters form a polymorphic
 * list of sealed Parameter subclasses. The typed getters pick the first parameter of each kind, so
 * callers read, for example, dateParam instead of scanning the list; any later entry of the same
 * kind is ignored. Category checks and substring tests on the id split Germany tickets into pass,
 * student, Ausbildung and normal variants. Parcelable is written by hand: the whole product goes
 * into the parcel as one JSON string and CREATOR decodes it back, so both sides depend on
 * genericJson and the same serializer. toQuantities turns the first quantity parameter into the
 * Quantities value a purchase starts from.
 */
package de.torvero.common.data.entity

import android.os.Parcel
import android.os.Parcelable
import de.torvero.common.data.serializer.ProductTypeSerializer
import de.torvero.common.webservice.util.genericJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A ticket product of the catalog. Its parameters say what a purchase of it asks for; each
 * parameter kind is decoded by the "type" field under its SerialName.
 */
@Serializable
data class Product(
    val id: String,
    val label: String,
    val category: ProductType = ProductType.UNKNOWN,
    val descriptionPriceLevel: String? = null,
    val descriptionMatriculationNumber: String? = null,
    val parameters: List<Parameter> = emptyList(),
    val descriptionHeader: String? = null,
    val description: String? = null,
    /** A web page for products sold outside the app, such as the discounted Deutschlandtickets. */
    val link: String? = null,
) : Parcelable {

    /**
     * Read through ProductTypeSerializer; UNKNOWN is also the category a product gets when the
     * JSON omits that field.
     */
    @Serializable(with = ProductTypeSerializer::class)
    enum class ProductType {
        SINGLE,
        DAY,
        LONGTERM,
        VOUCHER,
        DEUTSCHLAND_TICKET,
        UNKNOWN
    }

    /**
     * Data objects below carry no fields, so whether they appear in parameters is all they tell;
     * their getters return the object or null.
     */
    @Serializable
    sealed class Parameter {

        /**
         * One choice of a PriceLevel, City or University parameter; a price level may carry its
         * own parameters (e.g. the cities it is valid in).
         */
        @Serializable
        data class Value(
            val id: String,
            val label: String,
            val parameters: List<Parameter> = emptyList(),
        )

        /**
         * Every field may be missing; minDate and maxDate stay raw strings and are not parsed
         * here.
         */
        @Serializable
        @SerialName("date")
        data class Date(
            val validity: Validity? = null,
            val maxDaysAhead: Int? = null,
            val maxDaysInPast: Int? = null,
            val minDate: String? = null,
            val maxDate: String? = null,
            val formattedDate: String? = null,
            val universityStartDates: List<UniversityStartDate>? = null,
        ) : Parameter()

        /**
         * Here default may be null, while City falls back to an empty string when its default is
         * absent.
         */
        @Serializable
        @SerialName("priceLevel")
        data class PriceLevel(
            val values: List<Value> = emptyList(),
            val default: String? = null,
        ) : Parameter()

        @Serializable
        @SerialName("city")
        data class City(
            val values: List<Value> = emptyList(),
            val default: String = "",
        ) : Parameter()

        @Serializable
        @SerialName("university")
        data class University(val values: List<Value> = emptyList()) : Parameter()

        /**
         * default has no fallback, so a startStation entry without it fails to decode; the same
         * holds for EndStation.
         */
        @Serializable
        @SerialName("startStation")
        data class StartStation(val default: String) : Parameter()

        @Serializable
        @SerialName("endStation")
        data class EndStation(val default: String) : Parameter()

        @Serializable
        @SerialName("zone")
        data class Zone(val zone: List<String> = emptyList()) : Parameter()

        /**
         * With both fields defaulting to 1, an entry that gives neither allows exactly one ticket.
         */
        @Serializable
        @SerialName("quantity")
        data class Quantity(val default: Int = 1, val max: Int = 1) : Parameter()

        /**
         * When the JSON gives no fields, the defaults allow one adult and no children, and the
         * maxima permit nothing more.
         */
        @Serializable
        @SerialName("quantityAdultChild")
        data class AdultChildQuantity(
            val defaultAdults: Int = 1,
            val defaultChildren: Int = 0,
            val maxAdults: Int = 1,
            val maxChildren: Int = 0,
        ) : Parameter()

        @Serializable
        @SerialName("birthday")
        data class Birthday(
            val isSelected: Boolean = false,
            val isRequired: Boolean = false,
        ) : Parameter()

        @Serializable
        @SerialName("personalization")
        data object Personalization : Parameter()

        @Serializable
        @SerialName("personalizationInfo")
        data object PersonalizationInfo : Parameter()

        @Serializable
        @SerialName("registration")
        data object Registration : Parameter()

        @Serializable
        @SerialName("matriculationNumber")
        data object MatriculationNumber : Parameter()

        @Serializable
        @SerialName("authorizationNumber")
        data object AuthorizationNumber : Parameter()

        @Serializable
        @SerialName("photo")
        data object Photo : Parameter()

        @Serializable
        @SerialName("legalRepresentative")
        data object LegalRepresentative : Parameter()
    }

    /**
     * Each getter filters parameters again on every read and is null when that kind is absent;
     * e.g. [Quantity(2,5), Date(), Quantity(1,1)] gives quantityParam Quantity(2,5).
     */
    val dateParam get() = parameters.filterIsInstance<Parameter.Date>().firstOrNull()
    val priceLevelParam get() = parameters.filterIsInstance<Parameter.PriceLevel>().firstOrNull()
    val cityParam get() = parameters.filterIsInstance<Parameter.City>().firstOrNull()
    val universityParam get() = parameters.filterIsInstance<Parameter.University>().firstOrNull()
    val startStationParam get() = parameters.filterIsInstance<Parameter.StartStation>().firstOrNull()
    val endStationParam get() = parameters.filterIsInstance<Parameter.EndStation>().firstOrNull()
    val zoneParam get() = parameters.filterIsInstance<Parameter.Zone>().firstOrNull()
    val quantityParam get() = parameters.filterIsInstance<Parameter.Quantity>().firstOrNull()
    val quantityAdultChildParam get() = parameters.filterIsInstance<Parameter.AdultChildQuantity>().firstOrNull()
    val birthdayParam get() = parameters.filterIsInstance<Parameter.Birthday>().firstOrNull()
    val personalizationParam get() = parameters.filterIsInstance<Parameter.Personalization>().firstOrNull()
    val personalizationInfoParam get() = parameters.filterIsInstance<Parameter.PersonalizationInfo>().firstOrNull()
    val registrationParam get() = parameters.filterIsInstance<Parameter.Registration>().firstOrNull()
    val matriculationNumberParam get() = parameters.filterIsInstance<Parameter.MatriculationNumber>().firstOrNull()
    val authorizationNumberParam get() = parameters.filterIsInstance<Parameter.AuthorizationNumber>().firstOrNull()
    val photoParam get() = parameters.filterIsInstance<Parameter.Photo>().firstOrNull()
    val legalRepresentativeParam get() = parameters.filterIsInstance<Parameter.LegalRepresentative>().firstOrNull()

    /** The categories that the ticket list groups. */
    fun isExpandableCategory(): Boolean =
        category in listOf(ProductType.SINGLE, ProductType.DAY, ProductType.LONGTERM, ProductType.DEUTSCHLAND_TICKET)

    /**
     * Without the JvmName, this getter and the function below would both compile to
     * isGermanyTicketCategory() and clash on the JVM; both return the same value.
     */
    val isGermanyTicketCategory: Boolean
        @JvmName("isGermanyTicketCategoryValue") get() = category == ProductType.DEUTSCHLAND_TICKET

    fun isGermanyTicketCategory(): Boolean = isGermanyTicketCategory

    /** The discounted Germany tickets are told apart by their product id. */
    val isPassGermanyTicket: Boolean
        get() = isGermanyTicketCategory && id.contains("Pass")

    /**
     * The id checks are case-sensitive and do not exclude each other: an id holding both Pass and
     * Studierende counts as both variants.
     */
    val isStudentGermanyTicket: Boolean
        get() = isGermanyTicketCategory && id.contains("Studierende")

    val isAusbildungGermanyTicket: Boolean
        get() = isGermanyTicketCategory && id.contains("Ausbildung")

    /**
     * True only for a Germany ticket whose id has none of the three discount markers; e.g. an id
     * containing Ausbildung makes it false. The JvmName avoids the same clash as
     * isGermanyTicketCategory.
     */
    val isNormalGermanyTicket: Boolean
        @JvmName("isNormalGermanyTicketValue") get() =
            isGermanyTicketCategory && !isPassGermanyTicket && !isStudentGermanyTicket && !isAusbildungGermanyTicket

    fun isNormalGermanyTicket(): Boolean = isNormalGermanyTicket

    /**
     * The parcel holds only a string and no file descriptors, hence zero.
     */
    override fun describeContents(): Int = 0

    /** The product travels in a parcel as its JSON text. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // flags are ignored; this one string is the whole parcel content that createFromParcel
        // reads back.
        dest.writeString(genericJson.encodeToString(serializer(), this))
    }

    class Creator : Parcelable.Creator<Product> {
        /**
         * Reads the single string writeToParcel wrote; the !! throws if the parcel holds null
         * there, and malformed JSON fails during decoding.
         */
        override fun createFromParcel(parcel: Parcel): Product =
            genericJson.decodeFromString(serializer(), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Product>(size)
    }

    /**
     * Android looks up the static CREATOR field, which JvmField exposes on the class without a
     * getter.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }
}

/**
 * The first parameter of either quantity kind wins, so list order decides when both exist; e.g.
 * [AdultChildQuantity(2,1,4,2), Quantity(3,5)] yields 2 adults, 1 child, max 4 and 2. A plain
 * Quantity passes on only its default, not max, and a product with neither gets FixedQuantity.
 */
fun Product.toQuantities(): Quantities {
    return when (val parameter = parameters.firstOrNull {
        it is Product.Parameter.Quantity || it is Product.Parameter.AdultChildQuantity
    }) {
        is Product.Parameter.Quantity ->
            Quantities.Quantity(value = parameter.default)
        is Product.Parameter.AdultChildQuantity ->
            Quantities.AdultChildQuantity(
                adultsQuantity = parameter.defaultAdults,
                childrenQuantity = parameter.defaultChildren,
                maxAdults = parameter.maxAdults,
                maxChildren = parameter.maxChildren,
            )
        else -> Quantities.FixedQuantity
    }
}
