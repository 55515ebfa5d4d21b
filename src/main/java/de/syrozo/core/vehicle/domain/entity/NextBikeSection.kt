/*
 * Groups bikes into a cargo or a normal section, and both variants expose the same bikes list.
 */
package de.syrozo.core.vehicle.domain.entity

import de.syrozo.core.vehicle.data.entity.NextBike

sealed interface NextBikeSection {
  val bikes: List<NextBike>

  data class Normal(override val bikes: List<NextBike>) : NextBikeSection
  data class Cargo(override val bikes: List<NextBike>) : NextBikeSection
}
