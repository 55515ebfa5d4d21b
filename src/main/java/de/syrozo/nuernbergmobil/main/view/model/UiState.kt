/*
 * Immutable snapshot of the onboarding screen's section expansion and scroll position.
 */
package de.syrozo.nuernbergmobil.main.view.model

data class UiState(
    val isContactExpanded: Boolean,
    val isInfoExpanded: Boolean,
    val scrollPosition: Int
)
