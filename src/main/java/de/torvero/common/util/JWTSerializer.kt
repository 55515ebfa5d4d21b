/*
 * Lets kotlinx.serialization store a JWT as a plain string: decoding builds a JWT from the token
 * text, and encoding writes the value's toString(). The descriptor declares a primitive STRING
 * named token.
 */
package de.torvero.common.util

import com.auth0.android.jwt.JWT

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class JWTSerializer : KSerializer<JWT> {
    override fun deserialize(decoder: Decoder): JWT {
        return JWT(decoder.decodeString())
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("token", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: JWT) {
        encoder.encodeString(value.toString())
    }
}
