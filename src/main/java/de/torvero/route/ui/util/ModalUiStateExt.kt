/*
 * Finds the first modal state whose selection flag matches, and returns the selected state's
 * routes or an empty list.
 */
package de.torvero.route.ui.util

import de.torvero.common.data.entity.Route
import de.torvero.route.ui.list.model.RoutesListUiState.ModalUiState

fun List<ModalUiState>.modalUiState(on: Boolean) = find { it.isSelected == on }

fun List<ModalUiState>.selectedListItems(): List<Route> = modalUiState(on = true)?.data?.routes ?: emptyList()
