/*
 * Models a serializable configuration made of a version string, a list of MapFilter entries, and
 * Icon entries keyed by string.
 */
package de.torvero.common.map.data.entity

import de.torvero.common.map_filter.data.entity.MapFilter
import kotlinx.serialization.Serializable

@Serializable
data class Configuration(
  val version: String,
  val filters: List<MapFilter>,
  val icons: Map<String, Icon>,
) {
  /**
   * Icon needs its own annotation because the generated serializer for Configuration must also
   * serialize each Icon value in icons.
   */
  @Serializable
  data class Icon(
    val icon: String,
  )
}
