/*
 * Models the options picked for one cart product as data that kotlinx.serialization can encode and
 * decode. Each option is a subtype of the sealed Parameter, and each subtype keeps its data in a
 * field named value. The SerialName of a subtype is written as its class discriminator, so a mixed
 * parameters list round-trips with each entry tagged by its kind.
 */
package de.syrozo.core.ticketing.ticket.data.entity

import de.torvero.common.data.entity.LegalGuardian
import de.torvero.common.data.serializer.LocalDateSerializer
import de.torvero.common.vehicle.data.serializer.BirthdaySerializer
import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductOption(
    val cartId: Int,
    val productId: String,
    val parameters: List<Parameter>
) {
    @Serializable
    sealed class Parameter {
        @Serializable
        @SerialName("photo")
        data class Photo(val value: String) : Parameter()

        @Serializable
        @SerialName("birthday")
        data class Birthday(
            @Serializable(with = BirthdaySerializer::class)
            val value: LocalDate?
        ) : Parameter()

        @Serializable
        @SerialName("quantity")
        data class Quantity(
            val value: Int
        ) : Parameter()

        @Serializable
        @SerialName("quantityAdultChild")
        data class AdultChildQuantity(val value: QuantityValues) : Parameter() {
            @Serializable
            data class QuantityValues(
                @SerialName("quantityAdult") val adultQuantity: Int,
                @SerialName("quantityChild") val childQuantity: Int
            )
        }

        @Serializable
        @SerialName("priceLevel")
        data class PriceLevel(val value: String) : Parameter()

        @Serializable
        @SerialName("matriculationNumber")
        data class MatriculationNumber(val value: String) : Parameter()

        @Serializable
        @SerialName("authorizationNumber")
        data class AuthorizationNumber(val value: String) : Parameter()

        @Serializable
        @SerialName("university")
        data class University(val value: String) : Parameter()

        @Serializable
        @SerialName("endStation")
        data class EndStation(val value: String = "") : Parameter()

        @Serializable
        @SerialName("date")
        data class Date(@Serializable(with = LocalDateSerializer::class) val value: LocalDate) : Parameter()

        @Serializable
        @SerialName("startStation")
        data class StartStation(val value: String) : Parameter()

        @Serializable
        @SerialName("zone")
        data class Zone(val value: List<String> = emptyList()) : Parameter()

        @Serializable
        @SerialName("city")
        data class City(val value: String) : Parameter()

        @Serializable
        @SerialName("legalRepresentative")
        data class LegalRepresentative(val value: LegalGuardian) : Parameter()
    }
}
