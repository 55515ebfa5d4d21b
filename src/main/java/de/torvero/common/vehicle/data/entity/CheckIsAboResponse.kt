/*
 * Wraps one account type that kotlinx.serialization decodes through a custom serializer.
 */
package de.torvero.common.vehicle.data.entity

import de.torvero.common.vehicle.data.serializer.AboAccountTypeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CheckIsAboResponse(
  @Serializable(AboAccountTypeSerializer::class) val type: Type
) {
  @Serializable
  enum class Type { ABO, PRIMARY, UNKNOWN }
}
