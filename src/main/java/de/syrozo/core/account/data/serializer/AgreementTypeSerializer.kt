/*
 * Converts Agreement.Type to and from its wire string, declared as a string primitive named
 * "type". Both directions use when expressions, and the two mappings must be kept in step.
 */
package de.syrozo.core.account.data.serializer

import de.syrozo.core.account.data.entity.Agreement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AgreementTypeSerializer : KSerializer<Agreement.Type> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("type", PrimitiveKind.STRING)

  /**
   * Any string not listed, such as "unknown", decodes to UNKNOWN instead of failing.
   */
  override fun deserialize(decoder: Decoder) =
    when (decoder.decodeString()) {
      "voiemailpreference" -> Agreement.Type.VOI_EMAIL
      "vagrademailpreference" -> Agreement.Type.NEXTBIKE_EMAIL
      "marketing" -> Agreement.Type.MARKETING
      "legal" -> Agreement.Type.LEGAL

      else -> Agreement.Type.UNKNOWN
    }

  override fun serialize(encoder: Encoder, value: Agreement.Type) =
    encoder.encodeString(
      when (value) {
        Agreement.Type.MARKETING -> "marketing"
        Agreement.Type.VOI_EMAIL -> "voiemailpreference"
        Agreement.Type.NEXTBIKE_EMAIL -> "vagrademailpreference"
        Agreement.Type.LEGAL -> "legal"

        // "unknown" has no branch in deserialize but falls to its else branch, so UNKNOWN still
        // round-trips.
        Agreement.Type.UNKNOWN -> "unknown"
      },
    )
}
