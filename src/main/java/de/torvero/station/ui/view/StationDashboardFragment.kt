/*
 * Dashboard fragment that starts the same departure-mode station search as the bottom sheet and
 * reacts to its result through the StationDelegate. It also hands delegate.shouldShowDepartureList
 * to safeLaunchInFragment and navigates to delegate.departureListNavId() from that block. Both
 * paths exist only when a delegate is injected.
 */
package de.torvero.station.ui.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.station.delegate.StationDelegate
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.torvero.station.R
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.databinding.StationDashboardFragmentBinding
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

@AndroidEntryPoint
class StationDashboardFragment : Hilt_StationDashboardFragment<StationDashboardFragmentBinding>(R.layout.station_dashboard_fragment) {
    override val binding by viewBinding(StationDashboardFragmentBinding::bind)

    /**
     * Optional injection: with no delegate, neither the result callback nor the navigation
     * observer does anything.
     */
    @Inject
    lateinit var stationDelegate: Optional<StationDelegate>

    /**
     * Created at construction time, as the Activity Result API requires registration before the
     * fragment is started.
     */
    private val startStationSearchResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) stationDelegate.getOrNull()?.showDepartureList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            search.setOnClickListener {
                context?.let { context ->
                    startStationSearchResult.launch(StationSearchActivity.getStartIntent(context, SearchMode.Departure))
                }
            }
        }

        // Navigate to the departure list whenever the delegate asks for it
        stationDelegate.ifPresent { delegate ->
            safeLaunchInFragment(this, delegate.shouldShowDepartureList) {
                // A null destination id skips navigation. Otherwise findNavController is resolved
                // from this fragment at the moment the block runs.
                delegate.departureListNavId()?.let { dest -> findNavController().navigate(dest) }
            }
        }
    }
}
