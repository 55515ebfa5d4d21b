/*
 * Holds the loading flag and optional three-string payload for an info bottom sheet.
 */
package de.torvero.common.map.view.model

import kotlin.Triple

data class InfoBottomSheetDialogUiState(
    val isLoading: Boolean,
    val payload: Triple<String, String, String>?
)
