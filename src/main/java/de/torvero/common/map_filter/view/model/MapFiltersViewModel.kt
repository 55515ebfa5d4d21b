/*
 * Holds a list of map filters for a filter sheet, each paired with a checked flag and an optional
 * icon bitmap. The init block collects the selection, loads one icon flow per entry, and puts the
 * combined list into _filters. toggleFilter and resetFilters replace that list with edited copies.
 * save reads the list, returns the checked filters and stores the ids of the unchecked ones. The
 * UI watches state, which merges _filters and _isLoading into one MapFiltersFragmentUiState.
 */
package de.torvero.common.map_filter.view.model

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.map_filter.data.entity.MapFilter
import de.torvero.common.map_filter.domain.use_case.GetMapFiltersSelection
import de.torvero.common.map_filter.domain.use_case.SaveUncheckedMapFilters
import de.torvero.common.map_icon.domain.use_case.GetMapIcon
import de.torvero.common.ui.util.whileUiSubscribed
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MapFiltersViewModel @Inject constructor(
    private val mapFilters: GetMapFiltersSelection,
    private val saveUncheckedMapFilters: SaveUncheckedMapFilters,
    private val getMapIcon: GetMapIcon
): ViewModel() {

    private val _isLoading = MutableStateFlow(true)
    /**
     * Each Triple holds the filter, whether it is checked, and its icon, which may be null.
     */
    private val _filters = MutableStateFlow<List<Triple<MapFilter, Boolean, Bitmap?>>>(mutableListOf())

    private val initialUiState = MapFiltersFragmentUiState(
        isLoading = true,
        filters = listOf()
    )

    /**
     * The shown state starts with isLoading true, and _isLoading stays true until the selection and
     * its icons are loaded.
     */
    val state: StateFlow<MapFiltersFragmentUiState> =
        combine(
            combine(MutableStateFlow(initialUiState), _isLoading) { uiState, isLoading ->
                uiState.copy(isLoading = isLoading)
            }, _filters,
        ) { uiState, filters ->
            uiState.copy(filters = filters)
        }
            .stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    init {
        viewModelScope.launch {
            // flatMapConcat handles a newer selection only after the inner flow for the previous
            // one completes. combine emits once every icon flow has emitted, and again on each
            // icon change. Each such emission replaces any toggles made in the meantime.
            mapFilters().flatMapConcat { result ->
                val mapFiltersWithImages: Array<Flow<Triple<MapFilter, Boolean, Bitmap?>>> = result.map {
                    getMapIcon(it.first.iconId).map { image -> Triple(it.first, it.second, image) }
                }.toTypedArray()
                combine(*mapFiltersWithImages) { it.toList() }
            }
                .collect { result ->
                    renderMapFilters(result)
                }
        }
    }

    private fun renderMapFilters(list: List<Triple<MapFilter, Boolean, Bitmap?>>) =
        viewModelScope.launch {
            // The list is emitted before loading is cleared, so state never shows loading as
            // finished with the old list.
            _filters.emit(list)
            _isLoading.emit(false)
        }

    fun toggleFilter(filterType: String): Job {
        return viewModelScope.launch {
            val filters = _filters.value.toMutableList()
            // Filters are matched by id, and an unknown id gives -1 and leaves the list unchanged.
            // For example, toggling b's id in [(a, true), (b, false)] gives [(a, true), (b,
            // true)].
            val index = filters.indexOfFirst { it.first.id == filterType}
            if (index != -1) {
                val filter = filters[index]
                filters[index] = filter.copy(
                    second = !filter.second
                )
                _filters.emit(filters)
            }
        }
    }

    /**
     * The unchecked ids are saved in a launched coroutine. The checked filters are returned
     * without waiting for it; the save runs on after the sheet closes and clears this model.
     */
    fun save(): List<MapFilter> {
        val filters = _filters.value
        updateUncheckedFilters(filters)
        return filters.filter { it.second }.map { it.first }
    }

    fun resetFilters(): Job {
        return viewModelScope.launch {
            // Every entry becomes checked, and each filter keeps its icon.
            val filters = _filters.value.map { it.copy(second = true) }
            _filters.emit(filters)
        }
    }

    private fun updateUncheckedFilters(data: List<Triple<MapFilter, Boolean, Bitmap?>>) {
        // Passing NonCancellable as the context replaces the scope's Job, so cancelling
        // viewModelScope does not cancel this coroutine.
        viewModelScope.launch(NonCancellable) {
            // For [(a, true), (b, false)], only b's id is passed.
            saveUncheckedMapFilters(
                data.filter { !it.second }.map { it.first.id }
            )
        }
    }
}
