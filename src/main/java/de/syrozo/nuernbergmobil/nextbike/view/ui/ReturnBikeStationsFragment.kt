/*
 * Shows a dismissible list of return bike stations; choosing one stores it in the shared end-ride
 * view model and closes the fragment. The list comes from the view model's getReturnBikeStations
 * and is passed to the adapter once the view exists.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ReturnBikeStationsBinding
import de.syrozo.nuernbergmobil.nextbike.view.model.EndRideViewModel

@AndroidEntryPoint
class ReturnBikeStationsFragment :
    Hilt_ReturnBikeStationsFragment<ReturnBikeStationsBinding>(R.layout.return_bike_stations) {

    override val binding: ReturnBikeStationsBinding by viewBinding(ReturnBikeStationsBinding::bind)
    /**
     * Scoped to the activity, so the station set here stays visible to the activity's other
     * screens after this fragment is dismissed.
     */
    private val viewModel: EndRideViewModel by activityViewModels()
    /**
     * Created with the fragment; the callback touches viewModel only when a row is tapped, which
     * happens after the view exists.
     */
    private val listAdapter = ReturnBikeStationsAdapter {
        viewModel.setBikeStation(it)
        dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)
            toolbar.run {
                setTitle(R.string.bike_return_stations_title)
                setNavigationIcon(R.drawable.ic_modal_close)
                setNavigationContentDescription(getString(R.string.cd_close))
                setNavigationOnClickListener {
                    dismiss()
                }
            }
            stationList.run {
                layoutManager = LinearLayoutManager(context)
                adapter = listAdapter
            }

            safeLaunchInFragment(
                viewModel.getReturnBikeStations()
            ) {
                listAdapter.setData(it)
            }
        }
    }
}
