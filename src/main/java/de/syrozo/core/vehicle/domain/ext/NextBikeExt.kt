/*
 * Splits bikes into typed sections and turns a spot type into a title.
 */
package de.syrozo.core.vehicle.domain.ext

import de.syrozo.core.vehicle.data.entity.NextBike
import de.syrozo.core.vehicle.domain.entity.NextBikeSection

/**
 * Returns exactly two sections, Cargo first and then Normal, even when one is empty. Both checks
 * are exhaustive over the two bike types, so each bike lands in exactly one section.
 */
fun List<NextBike>.toSections(): List<NextBikeSection> = listOf(
  NextBikeSection.Cargo(
    bikes = filter(NextBike::isCargo),
  ),
  NextBikeSection.Normal(
    bikes = filter(NextBike::isNormal),
  ),
)

fun NextBike.isCargo() = when (bikeType) {
  NextBike.BikeType.Cargo -> true
  NextBike.BikeType.Normal -> false
}

fun NextBike.isNormal() = when (bikeType) {
  NextBike.BikeType.Cargo -> false
  NextBike.BikeType.Normal -> true
}

/**
 * Station spots use the given place name, while floating spots ignore it.
 */
fun NextBike.SpotType.toTitle(placeName: String): NextBike.Title = when (this) {
  NextBike.SpotType.Station -> {
    NextBike.Title.PlaceName(
      name = placeName,
    )
  }

  NextBike.SpotType.Floating -> {
    NextBike.Title.Floating
  }
}
