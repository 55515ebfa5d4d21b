/*
 * Converts a Boolean agreement flag to and from the strings "agreed" and "revoked", declared as a
 * string primitive named "agreement".
 */
package de.syrozo.core.account.data.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AgreementAgreementSerializer : KSerializer<Boolean> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("agreement", PrimitiveKind.STRING)

  /**
   * Only "agreed" yields true; "revoked" and every other string decode to false, so an
   * unrecognised state reads as not agreed.
   */
  override fun deserialize(decoder: Decoder) =
    when (decoder.decodeString()) {
      "agreed" -> true
      "revoked" -> false
      else -> false
    }

  override fun serialize(encoder: Encoder, value: Boolean) =
    encoder.encodeString(
      if (value) {
        "agreed"
      } else {
        "revoked"
      },
    )
}
