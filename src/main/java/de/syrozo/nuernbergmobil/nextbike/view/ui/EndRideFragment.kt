/*
 * Shows the end-ride screen for one rental, whose id is read from the arguments that newInstance
 * stores. On view creation it asks the activity-scoped view model to load that rental's details,
 * then collects the view model's error and state streams. Each state is rendered into the binding,
 * and any error dialog is kept so it can be closed when the view is torn down. The buttons either
 * open a station list or map for choosing where to return the bike, or call returnBike and dismiss
 * this fragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.vehicle.data.entity.VehicleType
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.EndRideFragmentBinding
import de.syrozo.nuernbergmobil.nextbike.view.model.EndRideUiState
import de.syrozo.nuernbergmobil.nextbike.view.model.EndRideViewModel

@AndroidEntryPoint
class EndRideFragment : Hilt_EndRideFragment<EndRideFragmentBinding>(R.layout.end_ride_fragment) {
  
  override val binding: EndRideFragmentBinding by viewBinding(EndRideFragmentBinding::bind)
  
  /**
   * The view model is scoped to the activity, so its state outlives this fragment and is shared
   * with other fragments in the same activity that request it.
   */
  private val viewModel: EndRideViewModel by activityViewModels()
  
  private var alertDialog: Dialog? = null
  
  /**
   * Falls back to an empty string when the argument is missing.
   */
  private val rentalID: String
    get() = requireArguments().getString(RENTAL_ID, "")
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      super.onViewCreated(view, savedInstanceState)
      
      toolbar.setTitle(R.string.end_ride_title)
      toolbar.setNavigationIcon(R.drawable.ic_modal_close)
      toolbar.setNavigationContentDescription(getString(R.string.cd_close))
      toolbar.setNavigationOnClickListener {
        dismiss()
      }
      next.setOnClickListener {
        dismiss()
      }

      this@EndRideFragment.also { fragment ->
        viewModel.getRentalDetail(rentalID)
        setClickListeners()
        // The dialog is stored so onDestroyView can close it instead of leaving it tied to a
        // destroyed view.
        safeLaunchInFragment(fragment, viewModel.error()) { error ->
          alertDialog = view.showError(error)
        }
        safeLaunchInFragment(fragment, viewModel.state) { newState ->
          renderUiState(newState)
        }
      }
    }
  }
  
  override fun onDestroyView() {
    alertDialog?.dismiss()
    alertDialog = null
    super.onDestroyView()
  }
  
  /**
   * Returns the state it was given unchanged. A null rental leaves the description text as it was.
   */
  private fun renderUiState(uiState: EndRideUiState): EndRideUiState = with(binding) {
    loading.isVisible = uiState.isLoading
    
    uiState.rental?.let {
      // Only the BIKE vehicle type gets the nextbike text. Every other type gets the cargo bike
      // text.
      description.text = when (it.vehicle.type) {
        is VehicleType.BIKE -> {
          getString(R.string.nextbike_end_detail_text)
        }
        else -> getString(R.string.cargobike_end_detail_text)
      }
    }
    
    returnGroup.isVisible = uiState.showReturnGroup
    
    returnInfo.isVisible =
      (uiState.returnBikeStation != null || uiState.returnBikeLocation != null)
    
    // A return location takes precedence over a return station. If both are set, the hint shows
    // coordinates such as "Lat: 49.45, Lng: 11.08" rather than the station name.
    when {
      null != uiState.returnBikeLocation -> {
        returnInfo.setHtml(
          getString(
            R.string.bike_return_hint,
            uiState.rental?.vehicle?.id,
            "Lat: ${uiState.returnBikeLocation?.latitude}, Lng: ${uiState.returnBikeLocation?.longitude}",
          )
        )
      }
      null != uiState.returnBikeStation -> {
        returnInfo.setHtml(
          getString(
            R.string.bike_return_hint,
            uiState.rental?.vehicle?.id,
            uiState.returnBikeStation?.name
          )
        )
      }
    }
    uiState
  }

  private fun setClickListeners() = with(binding) {
    returnToStation.setOnClickListener {
      parentFragmentManager.show(ReturnBikeStationsFragment())
      // Old return info is cleared each time a new choice screen opens.
      viewModel.resetReturnBikeInfo()
    }
    returnWithMap.setOnClickListener {
      parentFragmentManager.show(ReturnBikeMapFragment())
      viewModel.resetReturnBikeInfo()
    }
    returnButton.setOnClickListener {
      // returnBike is started before the fragment dismisses itself, so its outcome has to be shown
      // by something other than this screen.
      viewModel.returnBike()
      dismiss()
    }
  }
  
  companion object {
    private const val RENTAL_ID = "rentalId"
    
    /**
     * Stores the id under RENTAL_ID, the same key the rentalID getter reads.
     */
    fun newInstance(rentalID: String) = EndRideFragment().apply {
      arguments = bundleOf(RENTAL_ID to rentalID)
    }
  }
}
