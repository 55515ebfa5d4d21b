/*
 * Lists nearby stations. Stations are loaded through the view model once the permission check
 * accepts, and the list and empty view follow the view model's state stream. checkGPS runs on view
 * creation and again whenever the settings screen returns. Tapping a station loads it with the
 * current search mode, then either finishes StationSearchActivity or asks the optional delegate to
 * show departures.
 */
package de.torvero.station.ui.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.config.AppFeature
import de.torvero.common.data.State
import de.torvero.common.error.ui.showError
import de.torvero.common.station.delegate.StationDelegate
import de.torvero.common.ui.util.checkGPSEnabled
import de.torvero.common.ui.util.checkPermission
import de.torvero.common.ui.util.dividerItemDecoration
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.torvero.station.R
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.databinding.StationFavoriteFragmentBinding
import de.torvero.station.ui.model.StationNearbyListViewModel
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

@AndroidEntryPoint
class StationNearbyListFragment :
    Hilt_StationNearbyListFragment<StationFavoriteFragmentBinding>(R.layout.station_favorite_fragment) {
    /**
     * When the Optional is empty, a tap outside the search activity only loads the station and
     * opens nothing.
     */
    @Inject
    lateinit var stationDelegate: Optional<StationDelegate>

    @Inject
    lateinit var appFeature: AppFeature

    override val binding: StationFavoriteFragmentBinding by viewBinding { StationFavoriteFragmentBinding.bind(it) }

    private val viewModel: StationNearbyListViewModel by viewModels()

    var dialog: Dialog? = null
    /**
     * Assigned in onViewCreated before the state collector starts, so setData never sees it
     * uninitialised.
     */
    lateinit var listAdapter: StationListAdapter

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is started. Any return from settings triggers a recheck.
     */
    private val startSettingsResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            checkGPS()
        }

    override fun onDestroyView() {
        // Dismissed here so an error dialog shown from this view does not outlive it.
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // load runs before the navigation branch, so the view model gets the station in both
        // cases.
        listAdapter = StationListAdapter(
            onClick = { station ->
                viewModel.load(station, searchMode())
                if (activity is StationSearchActivity) {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                    // Returns early to skip the delegate, since the activity is already finishing.
                    return@StationListAdapter
                }
                stationDelegate.getOrNull()?.showDepartureList()
            },
            onFavoriteClick = { station ->
                viewModel.toggleFavorite(station)
            },
        )
        list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            addItemDecoration(dividerItemDecoration(context, true))
        }

        emptyView.openSettings.setOnClickListener {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startSettingsResult.launch(intent)
        }
        emptyView.image.setImageResource(R.drawable.ic_no_location)

        checkGPS()

        safeLaunchInFragment(this@StationNearbyListFragment, viewModel.getState()) { state ->
            when (state) {
                is State.Loading -> {
                    loading.isVisible = true
                }

                is State.Idle -> {
                    loading.isVisible = false
                    // Null data is shown as an empty list, and the no-station text and empty view
                    // cover both null and empty data.
                    listAdapter.setData(state.data ?: emptyList())
                    if (state.data.isNullOrEmpty()) {
                        emptyView.missing.text = context?.getText(R.string.found_no_station)
                    }
                    emptyView.isVisible = state.data.isNullOrEmpty()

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

    /**
     * Only the permission check's accept path hides the empty view and starts a load. Both checks
     * get the empty view and settings launcher, and declining does nothing here.
     */
    private fun checkGPS() {
        checkPermission(this, onAccepted = {
            binding.emptyView.isVisible = false
            viewModel.load(searchMode())
        }, onDeclined = {

        }, binding.emptyView, startSettingsResult)
        checkGPSEnabled(this, binding.emptyView, startSettingsResult)
    }

    private fun searchMode(): SearchMode {
        // Defaults to Departure outside StationSearchActivity or when the fragment has no
        // activity.
        return (activity as? StationSearchActivity)?.searchMode ?: SearchMode.Departure
    }
}
