/*
 * Plain three-constant enum, without the serialization annotations its neighbours carry.
 */
package de.torvero.common.vehicle.data.entity

enum class DataStrategy {
  CACHE,
  LATEST,
  IGNORE,
}
