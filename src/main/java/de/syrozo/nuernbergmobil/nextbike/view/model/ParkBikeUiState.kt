/*
 * Holds one loading flag, which stays false when no value is given.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

data class ParkBikeUiState(
    val isLoading: Boolean = false
)
