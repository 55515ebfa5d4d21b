/*
 * Shows the user's current bike rental in a sheet and rebuilds its controls each time the view
 * model emits a new state. onViewCreated sets up the click handlers and collects several
 * view-model streams: ended rentals lead to a result sheet, the start time drives the chronometer,
 * errors open a dialog, and every state goes through renderUiState. renderUiState picks one of two
 * layouts from the isIntermodal argument, changing visibilities and constraint anchors, and fills
 * the expandable more-options list. That list's adapter is a lateinit assigned in setMoreOptions,
 * so it must exist before an intermodal state with aggregations is rendered. onResume reloads the
 * data, and onPause and onDestroyView dismiss any open error dialog.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showError
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.vehicle.data.entity.VehicleType
import de.torvero.common.vehicle.data.entity.selectIcon
import de.torvero.common.vehicle.delegate.VehicleDelegate
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.util.setTime
import de.syrozo.nuernbergmobil.databinding.CurrentBikeRentalSheetFragmentBinding
import de.syrozo.nuernbergmobil.nextbike.view.model.CurrentBikeRentalSheetViewModel
import de.syrozo.nuernbergmobil.nextbike.view.model.CurrentBikeRentalUiState
import de.syrozo.nuernbergmobil.vehicle.view.ui.CodeScanFragment
import timber.log.Timber
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

@AndroidEntryPoint
class CurrentBikeRentalSheetFragment :
    Hilt_CurrentBikeRentalSheetFragment<CurrentBikeRentalSheetFragmentBinding>(R.layout.current_bike_rental_sheet_fragment) {

    override val binding by viewBinding(CurrentBikeRentalSheetFragmentBinding::bind)
    private val viewModel: CurrentBikeRentalSheetViewModel by viewModels()

    /**
     * Holds the dialog returned by the last showError call so that onPause and onDestroyView can
     * dismiss it.
     */
    private var dialog: Dialog? = null

    private lateinit var moreOptionsAdapter: CurrentBikeRentalMoreOptionsAdapter
    /**
     * Height of the more-options list, taken when a group expands and restored when it collapses.
     */
    private var moreOptionsHeight: Int = 0

    @Inject
    lateinit var vehicleDelegate: Optional<VehicleDelegate>

    /**
     * Read from the arguments on every access rather than cached; it is false when the key is
     * absent, and requireArguments throws if the fragment has no arguments at all.
     */
    private val isIntermodal: Boolean
        get() = requireArguments().getBoolean("isIntermodal", false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tutorial.setOnClickListener {
            parentFragmentManager.show(
                NextBikeTutorialFragment()
            )
        }
        binding.reload.setOnClickListener {
            viewModel.reload()
        }

        // Navigates only when the ended rental and its id are both non-null, and passes the
        // intermodal flag on to the result sheet.
        safeLaunchInFragment(this, viewModel.endedRental()) { rental ->
            rental?.id?.let {
                findNavController().safeNavigate(
                    CurrentBikeRentalSheetFragmentDirections.showEndRentalResultSheetFragment(
                        it,
                        isIntermodal
                    )
                )
            }
        }

        // Each emitted start time resets the chronometer base and restarts it, so the elapsed time
        // shown follows the latest value.
        safeLaunchInFragment(this, viewModel.startTime) {
            binding.rentChronometer.setTime(it)
            binding.rentChronometer.start()
        }

        safeLaunchInFragment(this, viewModel.error()) {
            dialog = view?.showError(it)
        }

        safeLaunchInFragment(this, viewModel.state) { uiState ->
            renderUiState(uiState)
        }

        // The when is used as an argument, so it must cover every VehicleType; a new type will
        // need a branch here. Only the two cargo types select cargo mode, and nothing happens when
        // no VehicleDelegate is bound.
        safeLaunchInFragment(this, viewModel.displayedActiveRental()) { activeRental ->
            vehicleDelegate.getOrNull()?.selectCargoBike(
                when (activeRental.vehicle.type) {
                    VehicleType.CARGO_BIKE, VehicleType.E_CARGO_BIKE -> true
                    VehicleType.BIKE, VehicleType.E_SCOOTER, VehicleType.UNKNOWN -> {
                        false
                    }
                }
            )
        }

        // Runs after the collectors are registered, but it is what assigns moreOptionsAdapter,
        // which renderUiState reads.
        setMoreOptions()
    }

    /**
     * Check if onboarding specific fragment need to be shown
     */
    private fun checkOnboarding(vehicleType: VehicleType) {
        // Runs on every rendered state, but the rentalId argument is removed after the first
        // non-blank match, so the success or cargo onboarding screen appears at most once for each
        // argument value.
        arguments?.getString("rentalId").let {
            if (!it.isNullOrBlank()) {
                // The reserve check takes priority, so a cargo rental whose reservation flag is
                // set shows the success screen instead of the cargo onboarding.
                val isReserved = viewModel.showBikeReserve()
                if (isReserved) {
                    parentFragmentManager.show(NextBikeRentedSuccessfullyFragment.newInstance(it))
                } else if (vehicleType is VehicleType.CARGO_BIKE) {
                    if (viewModel.showCargoOnboarding()) {
                        parentFragmentManager.show(
                            CargoBikeOnboardingFragment()
                        )
                    }
                }
                arguments?.remove("rentalId")
            }
        }
    }

    private fun renderUiState(uiState: CurrentBikeRentalUiState) {
        val isLoading = uiState.isLoading
        // Only the loading indicator and the slider are updated when the state has no rental;
        // every other view keeps whatever the previous state set.
        binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.slider.root.visibility = if (!isIntermodal) View.VISIBLE else View.GONE
        val rental = uiState.rental
        if (rental != null) {
            val aggregations = uiState.aggregations
            // Without aggregations, the rental-count controls and the viewAllRentals handler are
            // left as they were.
            if (aggregations != null) {
                val currentRentals = aggregations.currentRentals
                if (isIntermodal) {
                    // Four is the rental limit this screen uses: with four or more rentals, the
                    // middle entry only reports the limit and its action does nothing, while with
                    // fewer it opens the code scanner to rent another bike.
                    if (currentRentals.size >= 4) {
                        moreOptionsAdapter.setChildList(
                            listOf(
                                MoreOptionsChild(
                                    R.string.nextbike_park,
                                    R.drawable.ic_park,
                                    {
                                        parentFragmentManager.show(ParkBikeFragment.newInstance(rental.id))
                                    }
                                ),
                                MoreOptionsChild(
                                    R.string.nextbike_exceeded_max_borrow_number,
                                    R.drawable.ic_info,
                                    {
                                    }
                                ),
                                MoreOptionsChild(
                                    R.string.problem_report,
                                    R.drawable.ic_warning,
                                    {
                                        parentFragmentManager.show(ReportProblemFragment.newInstance())
                                    }
                                )
                            )
                        )
                    } else {
                        moreOptionsAdapter.setChildList(
                            listOf(
                                MoreOptionsChild(
                                    R.string.nextbike_park,
                                    R.drawable.ic_park,
                                    {
                                        parentFragmentManager.show(ParkBikeFragment.newInstance(rental.id))
                                    }
                                ),
                                MoreOptionsChild(
                                    R.string.nextbike_borrow_more,
                                    R.drawable.ic_rent_another_bike,
                                    {
                                        parentFragmentManager.show(CodeScanFragment())
                                    },
                                    0
                                ),
                                MoreOptionsChild(
                                    R.string.problem_report,
                                    R.drawable.ic_warning,
                                    {
                                        parentFragmentManager.show(ReportProblemFragment.newInstance())
                                    }
                                )
                            )
                        )
                    }
                    // The list link appears only for more than one rental, so with exactly one
                    // rental it stays hidden.
                    binding.viewAllRentals.visibility =
                        if (currentRentals.size > 1) View.VISIBLE else View.GONE
                    binding.rentMaximum.visibility = View.GONE
                    binding.rentAnother.visibility = View.GONE
                    (binding.viewAllRentals.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                        binding.tutorial.id
                    (binding.moreOptionsList.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                        binding.viewAllRentals.id
                } else {
                    // With four rentals, rentMaximum is shown and rentAnother is hidden; with
                    // three it is the other way round, so exactly one of the two is visible.
                    binding.rentMaximum.visibility =
                        if (currentRentals.size >= 4) View.VISIBLE else View.GONE
                    binding.rentAnother.visibility =
                        if (currentRentals.size < 4) View.VISIBLE else View.GONE
                    binding.viewAllRentals.visibility =
                        if (currentRentals.size > 1) View.VISIBLE else View.GONE
                }
                // In intermodal mode the rental list opens as a fragment over the current one with
                // true as its argument; otherwise it goes through the navigation graph.
                binding.viewAllRentals.setOnClickListener {
                    if (isIntermodal) {
                        parentFragmentManager.show(RentalListFragment.newInstance(true))
                    } else {
                        findNavController().safeNavigate(
                            CurrentBikeRentalSheetFragmentDirections.showRentalList()
                        )
                    }
                }
            }

            checkOnboarding(rental.vehicle.type)

            // Bike types get an icon that depends on the paused state. Scooter and unknown types
            // should not reach this screen, so they are logged as errors but still get their ride
            // icon instead of failing.
            binding.image.setImageResource(
                when (rental.vehicle.type) {
                    VehicleType.BIKE, VehicleType.CARGO_BIKE, VehicleType.E_CARGO_BIKE -> {
                        rental.vehicle.type.selectIcon(rental.paused)
                    }
                    VehicleType.E_SCOOTER, VehicleType.UNKNOWN -> {
                        Timber.e("Illegal parameter in bike rental: ${rental.vehicle.type}")
                        rental.vehicle.type.rideIcon
                    }
                }.value
            )

            // The vehicle id is formatted into the number placeholder string.
            binding.bikeNumber.text = getString(
                R.string.vehicle_rental_detail_number_placeholder,
                rental.vehicle.id
            )
            if (isIntermodal) {
                // When paused, the end button moves below the continue button; when riding, it
                // moves below the image with the lock button beneath it. These constraint changes
                // and the visibilities below depend on each other.
                if (rental.paused) {
                    binding.viewAllRentals.visibility = View.GONE
                    (binding.next.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                        binding.continueBtn.id
                    binding.endHint.visibility = View.GONE
                } else {
                    (binding.next.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                        binding.image.id
                    (binding.openLock.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                        binding.next.id
                }
                // In intermodal mode this button always ends the ride, and resuming goes through
                // continueBtn instead.
                binding.next.text = getString(R.string.nextbike_end_ride)
                binding.parkBike.visibility = View.GONE
                binding.problem.visibility = View.GONE
                binding.continueBtn.visibility =
                    if (rental.paused) View.VISIBLE else View.GONE
                binding.tutorial.visibility =
                    if (!rental.paused) View.VISIBLE else View.GONE
                binding.openLock.visibility =
                    if (!rental.paused) View.VISIBLE else View.GONE
                binding.moreOptionsList.visibility =
                    if (!rental.paused) View.VISIBLE else View.GONE

                (binding.tutorial.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                    binding.openLock.id
            } else {
                // In the standalone layout, a single button either continues or ends the ride
                // depending on the paused flag, and the options list is never shown.
                binding.moreOptionsList.visibility = View.GONE
                if (rental.paused) {
                    binding.next.text = getString(R.string.nextbike_continue_ride)
                } else {
                    binding.next.text = getString(R.string.nextbike_end_ride)
                }
                binding.openLock.visibility =
                    if (!rental.paused) View.VISIBLE else View.GONE
                binding.parkBike.visibility =
                    if (!rental.paused) View.VISIBLE else View.GONE
            }
            binding.parked.visibility = if (rental.paused) View.VISIBLE else View.GONE
            // Copied into locals so the listeners capture the values from this state rather than
            // reading the rental again later.
            val rentalId = rental.id
            val rentalPaused = rental.paused
            // Without a rental id, neither button gets a new listener, so any listener set by an
            // earlier state stays active.
            if (rentalId != null) {
                binding.next.setOnClickListener {
                    // Only the standalone layout resumes here; in the intermodal layout a paused
                    // rental still opens EndRideFragment, because resuming there is handled by
                    // continueBtn.
                    if (rentalPaused && !isIntermodal) {
                        viewModel.resume(rentalId)
                    } else {
                        parentFragmentManager.show(EndRideFragment.newInstance(rentalId))
                    }
                }
                binding.continueBtn.setOnClickListener {
                    viewModel.resume(rentalId)
                }
            }
            binding.openLock.setOnClickListener {
                parentFragmentManager.show(NextBikeReopenFragment.newInstance(rental.id))
            }
            binding.parkBike.setOnClickListener {
                parentFragmentManager.show(ParkBikeFragment.newInstance(rental.id))
            }
            binding.rentAnother.setOnClickListener {
                parentFragmentManager.show(CodeScanFragment())
            }

            // Passes the current rental to the view model on every render, which keeps the
            // problem-report target in step with the rental on screen.
            viewModel.changeReportRental(rental)
            binding.problem.setOnClickListener {
                parentFragmentManager.show(ReportProblemFragment.newInstance())
            }
        }
    }

    private fun setMoreOptions() {
        // The adapter has one group, the more-options header; the child entries are supplied later
        // by renderUiState through setChildList.
        val groupData = listOf(getString(R.string.nextbike_more_options))
        val childData: HashMap<String, List<MoreOptionsChild>> = hashMapOf()

        moreOptionsAdapter = CurrentBikeRentalMoreOptionsAdapter(
            requireContext(),
            groupData,
            childData
        )

        binding.moreOptionsList.setAdapter(moreOptionsAdapter)
        // On expand, the list grows by one group-row height for each child under the group key.
        // For example, a 300px list with a 100px first row and two children becomes 500px tall.
        binding.moreOptionsList.setOnGroupExpandListener {
            moreOptionsHeight = binding.moreOptionsList.height
            val groupHeight = binding.moreOptionsList.getChildAt(0).measuredHeight
            val numberOfChild =
                childData[groupData[0]]?.size ?: 0
            val allChildHeight = numberOfChild * groupHeight
            binding.moreOptionsList.layoutParams.height = moreOptionsHeight + allChildHeight
        }
        // On collapse, the height saved at the last expand is restored.
        binding.moreOptionsList.setOnGroupCollapseListener {
            binding.moreOptionsList.layoutParams.height = moreOptionsHeight
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().makeTransparentStatusBar(true)
        // Reloads every time the fragment resumes, so returning from sheets such as end ride or
        // reopen lock refreshes the rental.
        viewModel.reload()
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
    }

    override fun onDestroyView() {
        // Dismissing before super.onDestroyView keeps the dialog from outliving the view it was
        // shown for.
        dialog?.dismiss()
        super.onDestroyView()
    }
}
