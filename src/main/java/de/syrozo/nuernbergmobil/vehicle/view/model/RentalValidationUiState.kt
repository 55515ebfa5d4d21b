/*
 * Immutable bundle of five boolean flags for loading, login and payment checks.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

data class RentalValidationUiState(
    val isLoading: Boolean,
    val isLoggedIn: Boolean,
    val isMissingData: Boolean,
    val isMissingPayment: Boolean,
    val errorPayment: Boolean
)
