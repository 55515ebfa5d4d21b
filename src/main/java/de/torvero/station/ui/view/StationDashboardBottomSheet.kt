/*
 * Bottom sheet whose search button opens StationSearchActivity in departure mode. When that
 * activity returns RESULT_OK, the sheet asks the injected StationDelegate to show the departure
 * list. The result callback is the only way the search outcome comes back here.
 */
package de.torvero.station.ui.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.station.delegate.StationDelegate
import de.torvero.common.ui.util.viewBinding
import de.torvero.station.R
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.databinding.StationDashboardBottomSheetBinding
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

@AndroidEntryPoint
class StationDashboardBottomSheet : Hilt_StationDashboardBottomSheet<StationDashboardBottomSheetBinding>(R.layout.station_dashboard_bottom_sheet) {
    override val binding by viewBinding(StationDashboardBottomSheetBinding::bind)

    /**
     * Wrapped in Optional. When it is empty, a successful search result is simply ignored.
     */
    @Inject
    lateinit var stationDelegate: Optional<StationDelegate>

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. The click listener only launches it later.
     */
    private val startStationSearchResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) stationDelegate.getOrNull()?.showDepartureList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.search.setOnClickListener {
            // If the fragment is detached, context is null and the click does nothing.
            context?.let { context ->
                startStationSearchResult.launch(StationSearchActivity.getStartIntent(context, SearchMode.Departure))
            }
        }
    }
}
