/*
 * Shows the map filters from the view model in a list inside a dismissable screen and lets the
 * user toggle single filters or reset them all. Each state the view model emits goes through
 * renderUiState, which drives the loading indicator and the apply button and hands the rows to the
 * adapter. Pressing apply publishes the view model's save() result as a fragment result and then
 * closes the screen. Closing via the toolbar publishes nothing.
 */
package de.torvero.common.map_filter.view.ui

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.common.R
import de.torvero.common.databinding.MapFilterFragmentBinding
import de.torvero.common.map_filter.view.model.MapFiltersFragmentUiState
import de.torvero.common.map_filter.view.model.MapFiltersViewModel
import de.torvero.common.map_filter.view.ui.adapter.MapFiltersAdapter
import de.torvero.common.ui.util.dividerItemDecoration
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding

@AndroidEntryPoint
class MapFiltersFragment :
    Hilt_MapFiltersFragment<MapFilterFragmentBinding>(R.layout.map_filter_fragment) {

    companion object {
        /**
         * Request key for the fragment result; the filter list itself sits under the bundle key
         * "data".
         */
        const val FILTERS = "FILTERS"
    }

    override val binding: MapFilterFragmentBinding by viewBinding(
        viewBindingFactory = MapFilterFragmentBinding::bind
    )

    private val viewModel: MapFiltersViewModel by viewModels()

    /**
     * A row click only forwards the filter id of its triple; the list shows the change only when a
     * new state reaches renderUiState.
     */
    private val listAdapter = MapFiltersAdapter {
        viewModel.toggleFilter(it.first.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            with(toolbar) {
                setTitle(R.string.map_filters_title)
                setNavigationIcon(R.drawable.ic_modal_close)
                setNavigationContentDescription(getString(R.string.cd_close))
                setNavigationOnClickListener {
                    this@MapFiltersFragment.dismiss()
                }
            }

            with(mapFilters) {
                layoutManager = LinearLayoutManager(context)
                adapter = listAdapter
                addItemDecoration(
                    dividerItemDecoration(
                        context = context,
                        showDividerBottom = true
                    )
                )
            }

            // The result is set before dismiss, and save() is wrapped in an ArrayList because
            // putParcelableArrayList takes that type.
            useFilters.setOnClickListener {
                setFragmentResult(
                    FILTERS,
                    bundleOf().apply { putParcelableArrayList("data", ArrayList(viewModel.save())) }
                )
                this@MapFiltersFragment.dismiss()
            }
            resetFilter.setOnClickListener {
                viewModel.resetFilters()
            }

            // Every emitted state, including those after a toggle or reset, is rendered here.
            safeLaunchInFragment(viewModel.state) {
                renderUiState(it)
            }
        }
    }

    /**
     * Hands back the same state it was given. The apply button is disabled while loading, so
     * filters cannot be published until loading ends.
     */
    private fun renderUiState(uiState: MapFiltersFragmentUiState): MapFiltersFragmentUiState {
        with(binding) {
            loading.isVisible = uiState.isLoading
            useFilters.isEnabled = !uiState.isLoading
        }
        listAdapter.setData(uiState.filters)
        return uiState
    }
}
