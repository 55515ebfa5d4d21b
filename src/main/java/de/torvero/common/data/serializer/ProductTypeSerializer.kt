/*
 * Maps product categories to and from fixed upper-case names. Reading turns any name it does not
 * know into UNKNOWN. Writing emits the same names, with UNKNOWN written as "UNKNOWN", so every
 * value round-trips.
 */
package de.torvero.common.data.serializer

import de.torvero.common.data.entity.Product
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
internal object ProductTypeSerializer : KSerializer<Product.ProductType> {

    override val descriptor = PrimitiveSerialDescriptor("category", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Product.ProductType {
        // Matching is exact and case-sensitive. "single", "Day" or any unlisted name yields
        // UNKNOWN.
        return when (decoder.decodeString()) {
            "SINGLE" -> Product.ProductType.SINGLE
            "LONGTERM" -> Product.ProductType.LONGTERM
            "DAY" -> Product.ProductType.DAY
            "VOUCHER" -> Product.ProductType.VOUCHER
            "DEUTSCHLAND_TICKET" -> Product.ProductType.DEUTSCHLAND_TICKET
            else -> Product.ProductType.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: Product.ProductType) {
        // Each known type writes the literal that deserialize reads. The else branch covers
        // UNKNOWN, which reads back as UNKNOWN as well.
        when (value) {
            Product.ProductType.SINGLE,
            -> encoder.encodeString("SINGLE")

            Product.ProductType.DAY,
            -> encoder.encodeString("DAY")

            Product.ProductType.LONGTERM,
            -> encoder.encodeString("LONGTERM")

            Product.ProductType.VOUCHER,
            -> encoder.encodeString("VOUCHER")

            Product.ProductType.DEUTSCHLAND_TICKET,
            -> encoder.encodeString("DEUTSCHLAND_TICKET")

            else -> encoder.encodeString("UNKNOWN")
        }
    }
}
