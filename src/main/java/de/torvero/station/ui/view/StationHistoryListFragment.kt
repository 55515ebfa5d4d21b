/*
 * Shows the station search history as a list. When the view is created, it takes the search mode
 * from the hosting StationSearchActivity, asks the view model to refresh the stations for that
 * mode, and builds an adapter whose click, favorite and clear callbacks call back into the view
 * model. It then collects the view model's data flow to fill the adapter and to show the empty
 * view. Picking a station either finishes the search activity or hands control to the optional
 * StationDelegate.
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
import de.torvero.common.station.delegate.StationDelegate
import de.torvero.common.ui.util.dividerItemDecoration
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.torvero.station.R
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.databinding.StationFavoriteFragmentBinding
import de.torvero.station.ui.model.StationHistoryListViewModel
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

@AndroidEntryPoint
class StationHistoryListFragment :
    Hilt_StationHistoryListFragment<StationFavoriteFragmentBinding>(R.layout.station_favorite_fragment) {

    private var dialog: Dialog? = null

    @Inject
    lateinit var appFeature: AppFeature

    /**
     * Injected as an Optional, so the fragment still works when no StationDelegate is bound; in
     * that case nothing happens after a selection outside the search activity.
     */
    @Inject
    lateinit var stationDelegate: Optional<StationDelegate>

    override val binding by viewBinding(StationFavoriteFragmentBinding::bind)

    private val viewModel: StationHistoryListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {

            super.onViewCreated(view, savedInstanceState)

            // Any other host activity, or none, falls back to Departure, so the list and later
            // selections always have a mode.
            val searchMode = (activity as? StationSearchActivity)?.searchMode ?: SearchMode.Departure

            // Requests the list for this mode before the flow is collected below, so the first
            // emission already matches the mode.
            viewModel.updateStationsList(searchMode = searchMode)

            val adapter =
                StationListAdapter(onClick = { station ->
                    viewModel.load(
                        station = station,
                        searchMode = searchMode
                    )
                    if (activity is StationSearchActivity) {
                        // return the selection to the search screen
                        activity?.let { mainActivity ->
                            mainActivity.setResult(Activity.RESULT_OK)
                            // The result is only RESULT_OK with no data intent; the station itself
                            // was passed to viewModel.load just before this.
                            mainActivity.finish()
                        }
                    } else {
                        // getOrNull turns an absent Optional into null, so the safe call skips
                        // showing departures.
                        stationDelegate.getOrNull()?.showDepartureList()
                    }
                }, onFavoriteClick = { station ->
                    viewModel.toggleFavorite(
                        station = station
                    )
                }, onClear = {
                    viewModel.clear()
                }, isHistory = true)
            list.layoutManager = LinearLayoutManager(view.context)
            list.adapter = adapter
            list.addItemDecoration(dividerItemDecoration(list.context))

            emptyView.init(
                imageRes = R.drawable.ic_no_items,
                stringRes = R.string.empty_history
            )

            // Each emission replaces the adapter's contents, and the empty view is shown only when
            // the list is empty, for example after onClear.
            safeLaunchInFragment(fragment = this@StationHistoryListFragment,
                flow = viewModel.data,
                onEachState = { items ->
                    adapter.setData(items)
                    emptyView.isVisible = items.isEmpty()
                })
        }
    }


    override fun onDestroyView() {
        dialog?.dismiss()
        super.onDestroyView()
    }
}
