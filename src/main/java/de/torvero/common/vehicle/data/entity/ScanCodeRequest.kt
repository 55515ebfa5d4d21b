/*
 * Serializable request whose only field is the scanned code string.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ScanCodeRequest(
    val scannedCode: String,
)
