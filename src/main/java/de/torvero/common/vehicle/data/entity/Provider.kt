/*
 * Lists the two providers, named like the fields of PriceInfos.
 */
package de.torvero.common.vehicle.data.entity

@Suppress("SpellCheckingInspection")
enum class Provider {
    VAG_RAD,
    VOI
}
