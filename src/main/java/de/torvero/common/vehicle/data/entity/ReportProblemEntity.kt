/*
 * Serializable problem report with a nullable rental id, free-text details, a category and a
 * contact email.
 */
package de.torvero.common.vehicle.data.entity

import de.torvero.common.vehicle.data.serializer.VehicleProviderSerializer
import kotlinx.serialization.Serializable

/**
 * The provider field is written and read through VehicleProviderSerializer, not the default
 * generated serializer.
 */
@Serializable
data class ReportProblemEntity (
    val rentalId: String?,
    val details: String,
    val category: String,
    val email: String,
    @Serializable(with = VehicleProviderSerializer::class)
    val vehicleProvider: VehicleProvider
)
