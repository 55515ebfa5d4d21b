/*
 * Shows the route history as a list driven by RouteHistoryViewModel's state stream, switching
 * between a loading indicator, the list with an empty placeholder, and an error dialog. Adapter
 * callbacks send user actions back to the view model: picking a trip loads its config and opens
 * the route list through the optional RouteDelegate, while favourite toggling and clearing go
 * straight to the view model. The single dialog field keeps at most one error dialog open and
 * closes it with the view.
 */
package de.torvero.route.ui.favorite.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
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
import de.torvero.route.databinding.RouteHistoryFragmentBinding
import de.torvero.route.ui.favorite.model.RouteHistoryViewModel
import java.util.Optional
import javax.inject.Inject

@AndroidEntryPoint
internal class RouteHistoryFragment : Hilt_RouteHistoryFragment<RouteHistoryFragmentBinding>(R.layout.route_history_fragment) {

    override val binding by viewBinding(RouteHistoryFragmentBinding::bind)
    private val viewModel: RouteHistoryViewModel by viewModels()
    private val listAdapter: TripListAdapter = TripListAdapter({ config ->
        routeDelegate.ifPresent {
            viewModel.loadTripConfig(config)
            it.showRouteList()
        }
    }, { route ->
        viewModel.toggleFavoriteHistory(route)
    }, { viewModel.clear() }, true)

    @Inject
    lateinit var routeDelegate: Optional<RouteDelegate>
    /**
     * Current error dialog, kept so a new error replaces it rather than stacking and so it can be
     * closed in onDestroyView.
     */
    private var dialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = binding.run {
        super.onViewCreated(view, savedInstanceState)

        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = listAdapter
        list.addItemDecoration(dividerItemDecoration(requireContext(), false))

        emptyView.init(R.drawable.ic_no_items, R.string.empty_history)

        // Observe the viewModel
        safeLaunchInFragment(viewModel.getData()) {
            when (it) {
                is State.Loading -> loading.visibility = View.VISIBLE
                is State.Idle -> {
                    loading.visibility = View.GONE
                    listAdapter.setData(it.data)
                    // A null list counts as empty, so the placeholder appears for both null and
                    // zero items.
                    emptyView.visibility = if (it.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                is State.Error -> {
                    loading.visibility = View.GONE
                    dialog?.dismiss()
                    dialog = list.showError(it.error)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Closed before the view goes away so the dialog does not outlive the views it was shown
        // from.
        dialog?.dismiss()
        super.onDestroyView()
    }
}
