/*
 * Shows the user's favorite trips in a list, with home and work shortcuts above it, and turns taps
 * into view-model updates and navigation. The fragment collects two flows from the view model. The
 * state flow drives the home and work labels and their click handlers. The data flow drives the
 * list, the loading indicator, the empty view and the error dialog. Navigation goes through the
 * optional injected RouteDelegate, so actions that need it do nothing when none is bound.
 */
package de.torvero.route.ui.favorite.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.error.ui.showError
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.ui.util.dividerItemDecoration
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.torvero.route.R
import de.torvero.route.databinding.RouteFavoriteFragmentBinding
import de.torvero.route.ui.favorite.model.RouteFavoriteListViewModel
import de.torvero.route.ui.favorite.model.RouteFavoriteUiState
import java.util.Optional
import javax.inject.Inject

@AndroidEntryPoint
class RouteFavoriteFragment : Hilt_RouteFavoriteFragment<RouteFavoriteFragmentBinding>(
    R.layout.route_favorite_fragment) {

    override val binding by viewBinding(RouteFavoriteFragmentBinding::bind)

    private val viewModel: RouteFavoriteListViewModel by viewModels()

    /**
     * Holds the most recently shown dialog, either an error or a station dialog, so that later
     * callbacks and onDestroyView can dismiss it.
     */
    private var dialog: Dialog? = null

    @Inject
    lateinit var routeDelegate: Optional<RouteDelegate>

    private val listAdapter = TripListAdapter(
        onClick = { config ->
            routeDelegate.ifPresent { delegate ->
                viewModel.load(config)
                // The config goes to the view model before the route list is shown. Both steps run
                // only when a delegate is present, so without one a tap on a trip does nothing.
                delegate.showRouteList()
            }
        },
        onToggleFavorite = { favorite ->
            viewModel.toggleFavorite(favorite)
        },
        onMore = { }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = listAdapter

        list.addItemDecoration(requireContext().dividerItemDecoration(false))

        emptyView.init(
            imageRes = R.drawable.ic_no_favorites,
            stringRes = R.string.empty_favorites
        )

        // UI STATE
        this@RouteFavoriteFragment.safeLaunchInFragment(viewModel.state, ::renderUiState)

        // DATA
        this@RouteFavoriteFragment.safeLaunchInFragment(viewModel.data) { state ->
            when (state) {
                is State.Loading -> { loading.isVisible = true }
                is State.Idle -> {
                    loading.isVisible = false
                    listAdapter.setData(state.data)
                    // Shown for both null and empty data, so an idle emission of an empty list
                    // leaves only the empty view visible.
                    emptyView.isVisible = state.data.isNullOrEmpty()
                }
                is State.Error -> {
                    loading.isVisible = false
                    // The previous dialog is closed before the new error is shown, so repeated
                    // errors do not stack up.
                    dialog?.dismiss()
                    dialog = view.showError(state.error)
                }
            }
        }
    }

    /**
     * Runs on every state emission and re-registers both click listeners. Each tap therefore uses
     * the home and work values from the latest state.
     */
    private fun renderUiState(uiState: RouteFavoriteUiState) {
        with(binding) {
            // With no home stored, the row shows the set-place prompt instead of the name and
            // locality.
            homeDescription.text = uiState.home?.let { home ->
                getString(R.string.route_static_placeholder, home.name, home.locality)
            } ?: getString(R.string.route_static_set_place)

            workDescription.text = uiState.work?.let { work ->
                getString(R.string.route_static_placeholder, work.name, work.locality)
            } ?: getString(R.string.route_static_set_place)

            homeWrapper.setOnClickListener {
                val home = uiState.home
                if(home != null) {
                    // The dialog's own callbacks close it through this field, so it must hold the
                    // dialog that is currently shown.
                    dialog = StaticStationDialog(
                        context = it.context,
                        station = home,
                        type = StaticStationDialogType.HOME,
                        onSetAsOrigin = {
                            routeDelegate.ifPresent { delegate ->
                                viewModel.setOrigin(home)
                                delegate.showRouteList()
                                // Dismissal sits inside ifPresent, so without a delegate this
                                // dialog stays open. onChange, by contrast, dismisses it either
                                // way.
                                dialog?.dismiss()
                            }
                        },
                        onSetAsDestination = {
                            routeDelegate.ifPresent { delegate ->
                                viewModel.setDestination(home)
                                delegate.showRouteList()
                                dialog?.dismiss()
                            }
                        },
                        onChange = {
                            openHomeStationSearch()
                            dialog?.dismiss()
                        }
                    ).show()
                } else {
                    // No home station is stored yet, so the dialog is skipped and the search opens
                    // directly.
                    openHomeStationSearch()
                }
            }

            workWrapper.setOnClickListener {
                val work = uiState.work
                if(work != null) {
                    // Same flow as the home row, but for the work station with the WORK dialog
                    // type.
                    dialog = StaticStationDialog(
                        context = it.context,
                        station = work,
                        type = StaticStationDialogType.WORK,
                        onSetAsOrigin = {
                            routeDelegate.ifPresent { delegate ->
                                viewModel.setOrigin(work)
                                delegate.showRouteList()
                                dialog?.dismiss()
                            }
                        },
                        onSetAsDestination = {
                            routeDelegate.ifPresent { delegate ->
                                viewModel.setDestination(work)
                                delegate.showRouteList()
                                dialog?.dismiss()
                            }
                        },
                        onChange = {
                            openWorkStationSearch()
                            dialog?.dismiss()
                        }
                    ).show()
                } else {
                    openWorkStationSearch()
                }
            }
        }
    }

    private fun openHomeStationSearch() {
        // requireContext throws if the fragment is detached. This is reached only from click
        // handlers while the view exists.
        routeDelegate.ifPresent { delegate ->
            startActivity(delegate.homeStationSearchIntent(requireContext()))
        }
    }

    private fun openWorkStationSearch() {
        routeDelegate.ifPresent { delegate ->
            startActivity(delegate.workStationSearchIntent(requireContext()))
        }
    }

    override fun onDestroyView() {
        // The open dialog is dismissed before the view is destroyed, so it does not outlive the
        // window it was shown in.
        dialog?.dismiss()
        super.onDestroyView()
    }
}
