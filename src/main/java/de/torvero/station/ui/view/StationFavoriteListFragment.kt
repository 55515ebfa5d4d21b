/*
 * Shows the user's favorite stations as a list, filled from the data flow of
 * StationFavoriteListViewModel. The search mode is read from a hosting StationSearchActivity, or
 * defaults to departure, and is passed both to the first list update and to each station
 * selection. Tapping a station loads it, then either finishes the search activity with RESULT_OK
 * or asks the optional StationDelegate to show departures. Errors open a dialog that is kept in a
 * field, so each new error closes the previous one and the view's teardown closes the last.
 */
package de.torvero.station.ui.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.config.AppFeature
import de.torvero.common.data.State
import de.torvero.common.station.delegate.StationDelegate
import de.torvero.common.ui.util.dividerItemDecoration
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.error.ui.showError
import de.torvero.station.R
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.databinding.StationFavoriteFragmentBinding
import de.torvero.station.ui.model.StationFavoriteListViewModel
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

@AndroidEntryPoint
class StationFavoriteListFragment :
    Hilt_StationFavoriteListFragment<StationFavoriteFragmentBinding>(
        R.layout.station_favorite_fragment
    ) {

    override val binding by viewBinding(StationFavoriteFragmentBinding::bind)
    private val viewModel: StationFavoriteListViewModel by viewModels()

    @Inject
    lateinit var appFeature: AppFeature
    @Inject
    lateinit var stationDelegate: Optional<StationDelegate>

    private lateinit var listAdapter: StationListAdapter
    private var dialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = binding.run {

        super.onViewCreated(view, savedInstanceState)

        // Any other host, or no host, falls back to departure mode.
        val searchMode = if (activity is StationSearchActivity) {
            (activity as StationSearchActivity).searchMode
        } else {
            SearchMode.Departure
        }

        viewModel.updateStationsList(searchMode)

        listAdapter = StationListAdapter(
            onClick = {
                viewModel.load(it, searchMode)
                if (activity is StationSearchActivity) {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                } else {
                    // Reached only when the host is not a StationSearchActivity.
                    stationDelegate.getOrNull()?.showDepartureList()
                }
            },
            onFavoriteClick = {
                viewModel.toggleFavorite(it)
            }
        )
        list.run {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            addItemDecoration(dividerItemDecoration(list.context, true))
        }

        emptyView.init(R.drawable.ic_no_favorites, R.string.empty_favorites)

        safeLaunchInFragment(viewModel.data) { state ->
            when (state) {
                is State.Loading -> loading.isVisible = true

                is State.Idle -> {
                    loading.isVisible = false
                    // Both null data and an empty list give an empty adapter and show the empty
                    // view; any station hides it.
                    state.data.let {
                        listAdapter.setData(it ?: emptyList())
                        emptyView.isVisible = it.isNullOrEmpty()
                    }
                }

                is State.Error -> {
                    loading.isVisible = false
                    // Kept so onDestroyView, or a later error, can dismiss it.
                    dialog?.dismiss()
                    dialog = view.showError(state.error)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away, so the dialog does not outlive the view it was
        // shown from.
        dialog?.dismiss()
        super.onDestroyView()
    }
}
