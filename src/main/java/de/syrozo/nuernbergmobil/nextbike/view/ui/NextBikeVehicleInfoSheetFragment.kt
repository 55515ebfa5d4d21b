/*
 * Shows a bottom-sheet screen for one bike, bike station or reservation and lets the user reserve
 * or cancel it, either from a map selection or as the bike leg of an intermodal route. State flows
 * from the view models into renderUiState, which rebuilds a Visibilities set from scratch on every
 * emission and then applies it to the views in one pass. Reserving runs in a fixed order: in
 * intermodal mode a one-time intro dialog and a route-duration check come first, then the rental
 * validation view model's payment and age checks, then the reservation request. Reminder
 * notifications are scheduled through the optional push delegate only in intermodal mode.
 * Cancelling them uses the same Int id that was used when scheduling.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.entity.Icon
import de.torvero.common.data.entity.MarkerType
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.bikeNumber
import de.torvero.common.data.entity.isCargo
import de.torvero.common.data.entity.stationId
import de.torvero.common.data.entity.isECargoStation
import de.torvero.common.data.entity.isNextBikeBike
import de.torvero.common.data.entity.isNextBikeStation
import de.torvero.common.data.util.getTimeFormatted
import de.torvero.common.data.util.isEnoughReservationTimeForTrip
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.ui.realException
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.torvero.common.error.ui.showMessageWithTwoActions
import de.torvero.common.map.data.entity.MapObject
import de.torvero.common.map.data.entity.MapObjectDetails
import de.torvero.common.map.data.entity.VehicleBattery
import de.torvero.common.map.data.entity.firstEntryOrNull
import de.torvero.common.map.data.entity.formatMarkerName
import de.torvero.common.map.data.entity.name
import de.torvero.common.map.data.util.isNextBikeCargoStationAndEmpty
import de.torvero.common.map.data.util.isNormalStationEmpty
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.util.formatPrice
import de.torvero.common.util.formatPriceWithoutFloatingPoint
import de.torvero.common.util.isZero
import de.torvero.common.util.number
import de.torvero.common.vehicle.data.entity.PriceInfos
import de.torvero.common.vehicle.data.entity.Reservation
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.delegate.VehicleDelegate
import de.torvero.common.vehicle.view.model.IntermodalViewModel
import de.syrozo.core.common.error.LoadingPaymentException
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.localpush.delegate.LocalPushDelegate
import de.syrozo.nuernbergmobil.databinding.NextBikeVehicleInfoFragmentBinding
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeVehicleInfoSheetViewModel
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeVehicleInfoSheetViewModel.NextBikeVehicleInfoUiState
import de.syrozo.nuernbergmobil.nextbike.view.model.isLoading
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalValidationViewModel
import de.syrozo.nuernbergmobil.vehicle.view.ui.CodeScanFragment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Optional
import javax.inject.Inject
import jonathanfinerty.once.Once
import kotlin.jvm.optionals.getOrNull

/**
 * Hilt-injected sheet fragment; both delegates are Optional, so every call through them has to
 * cope with an absent binding.
 */
@AndroidEntryPoint
class NextBikeVehicleInfoSheetFragment :
    Hilt_NextBikeVehicleInfoSheetFragment<NextBikeVehicleInfoFragmentBinding>(R.layout.next_bike_vehicle_info_fragment) {

    /**
     * The binding is only valid between view creation and view destruction, so it is only used
     * from view callbacks and from collectors started in onViewCreated.
     */
    override val binding: NextBikeVehicleInfoFragmentBinding by viewBinding(NextBikeVehicleInfoFragmentBinding::bind)

    /**
     * Every use goes through ifPresent, so a build without a local push binding just skips the
     * reminder notifications.
     */
    @Inject
    lateinit var localPushDelegate: Optional<LocalPushDelegate>

    /**
     * This view model and the validation model are scoped to this fragment. The intermodal model
     * is shared with the activity, which is how the route chosen elsewhere gets here.
     */
    private val viewModel: NextBikeVehicleInfoSheetViewModel by viewModels()
    private val validationViewModel: RentalValidationViewModel by viewModels()
    private val intermodalViewModel: IntermodalViewModel by activityViewModels()

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when there are no arguments
     * at all. A missing key therefore reaches renderUiState as 0, which its > 0 check filters out.
     */
    private val aggregationFreeMinutes: Int? get() = arguments?.getInt(KEY_AGGREGATION_FREE_MINUTES)

    /**
     * False when there are no arguments or the flag was never put, so map mode is the default.
     */
    internal fun isIntermodal(): Boolean = arguments?.getBoolean(KEY_IS_INTERMODAL, false) ?: false

    /**
     * Set only in onViewCreated and only in intermodal mode. In map mode it stays null, so every
     * route-based lookup below falls back.
     */
    private var intermodalRoute: Route? = null

    /**
     * Holds the latest message dialog, so onDestroyView can dismiss it with the view.
     */
    private var dialog: Dialog? = null

    /**
     * Kept so that onResume can remove the previous callback before it registers a new one.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    @Inject
    lateinit var vehicleDelegate: Optional<VehicleDelegate>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // The route must be read before the station id is derived from it on the next
            // statement.
            if (isIntermodal())
                intermodalRoute = intermodalViewModel.routeDetails()
            intermodalRoute?.bikeItem?.stationId?.let {
                viewModel.setMapObjIdIntermodal(it)
            }

            // The slider is hidden for intermodal use, where the sheet is embedded in another
            // screen.
            slider.root.isVisible = !isIntermodal()

            vehicleDelegate.getOrNull()?.let { delegate ->
                safeLaunchInFragment(delegate.selectedMapObject()) {
                    viewModel.selectMapObject(it as MapObject.Marker)
                }
            }
            // Tells the vehicle delegate whether the shown details are cargo, for example to
            // switch the map to cargo bikes.
            safeLaunchInFragment(viewModel.detailsType()) { markerType ->
                vehicleDelegate.getOrNull()?.selectCargoBike(markerType.isCargo())
            }
            tutorial.setOnClickListener {
                parentFragmentManager.show(NextBikeTutorialFragment())
            }

            safeLaunchInFragment(viewModel.isUnderAge()) {
                dialog = view.showMessage(getString(R.string.error_vag_underage))
            }

            // Errors are unwrapped first, so a no-bikes API error nested in another exception
            // still gets the bike- or station-specific message.
            safeLaunchInFragment(viewModel.error()) { throwable ->
                if (throwable.realException() is ApiException.NoBikesAvailable)
                    handleNoBikesAvailable(throwable)
                else
                    dialog = view.showError(throwable)
            }

            // Starts the validation collectors and header actions before the UI state is
            // collected.
            checkValidation()

            safeLaunchInFragment(viewModel.state) {
                renderUiState(it)
            }

            // Emitted when another reservation already exists; the dialog asks before reserving
            // again.
            safeLaunchInFragment(viewModel.findValidReservation) {
                renderFindValidReservation()
            }

            // Reminders are only scheduled for intermodal reservations; map-mode reservations emit
            // here but are ignored.
            safeLaunchInFragment(viewModel.scheduleLocalPushNotificationForEndReservation) { reservation ->
                if (isIntermodal())
                    createLocalPushNotification(reservation)
            }

            // In intermodal mode the route check wraps validation, so the intro dialog and
            // duration warning appear before any payment or age check. Both paths only reach
            // checkReservation after validate calls back.
            reserve.setOnClickListener {
                if (isIntermodal()) {
                    checkRouteDuration {
                        validationViewModel.validate {
                            viewModel.checkReservation(intermodalRoute)
                        }
                    }
                } else {
                    validationViewModel.validate {
                        viewModel.checkReservation()
                    }
                }
            }
            // The reservation is read from the current state value right after requesting
            // cancellation. Its id is converted to Int in the same way as when the reminder was
            // scheduled, so the right notification is removed.
            cancel.setOnClickListener {
                viewModel.cancelReservation()
                viewModel.state.value.reservation?.let {
                    cancelLocalPushNotification(it.id.toInt())
                }
            }
        }

        // A second underage source: the rental validation model reports it separately from the
        // sheet's own view model, and both show the same message.
        safeLaunchInFragment(validationViewModel.isUnderAge()) {
            dialog = view.showMessage(getString(R.string.error_vag_underage))
        }
    }

    /**
     * With a route bike item, the message names the bike number if there is one and otherwise says
     * the station is gone. Without a route, which is always the case in map mode, the generic
     * error is shown.
     */
    private fun handleNoBikesAvailable(throwable: Throwable) = binding.apply {
        intermodalRoute?.bikeItem?.let { bikeItem ->
            bikeItem.bikeNumber()?.let {
                root.showMessage(getString(R.string.intermodal_bike_not_available_anymore, it))
            } ?: apply { root.showMessage(R.string.intermodal_station_not_available_anymore) }
        } ?: view?.showError(throwable)
    }

    /**
     * Nothing except the loading indicator changes until the state has both a map object and
     * details, unless in intermodal mode. Inside the apply block, bare names such as image, cost,
     * cancel or reserve resolve to Visibilities flags, because the apply receiver is innermost.
     * Views with those names must therefore be written as binding.x.
     */
    internal fun renderUiState(uiState: NextBikeVehicleInfoUiState) {
        with(binding) {
            // isInvisible keeps the indicator's space in the layout, so the sheet does not jump
            // while loading toggles.
            loading.isInvisible = !uiState.loadingCounter.isLoading()
            if (isIntermodal() || (uiState.mapObject != null && uiState.mapObjectDetails != null)) {
                Visibilities().apply {
                    // hide everything before the new state is applied
                    render()
                    divider = isIntermodal()
                    priceInfoValueGroup = isIntermodal()
                    // Values of 0 or below leave the free-minutes text hidden, which covers the
                    // missing-key case returning 0.
                    aggregationFreeMinutes?.let {
                        if (it > 0) {
                            binding.freeMinutesTextView.text =
                                resources.getString(R.string.nextbike_free_minutes, it.toString())
                            freeMinutesTextView = true
                        }
                    }
                    // The text is set on every render, but it is only shown through
                    // priceInfoValueGroup, which is true only in intermodal mode.
                    priceInfoValueView.text = "~ ${intermodalRoute?.priceInfo?.bikePriceInCents?.formatPrice()}"

                    if (isIntermodal()) {
                        intermodalId = true
                        // Takes the first route station whose type value matches either of two
                        // codes. The first code gets the station label with the name on a new
                        // line, the other shows the bare name, and no match shows the label with
                        // an empty name.
                        val station =
                            intermodalRoute?.bikeItem?.stations?.firstOrNull { station ->
                                station.type?.value == "vagradstat" || station.type?.value == "vagradfree"
                            }
                        binding.intermodalId.text = station?.let {
                            if (station.type?.value == "vagradstat") {
                                getString(R.string.intermodal_station_name, "\n" + station.name)
                            } else
                                station.name
                        }
                            ?: getString(R.string.intermodal_station_id, "")
                        // An empty formatted time keeps the arrival time hidden, so a route
                        // without a departure date shows no blank field.
                        val time =
                            intermodalRoute?.bikeItem?.departureDate?.getTimeFormatted() ?: ""
                        binding.arrivalTime.text = time
                        arrivalTime = time != ""
                        // In intermodal mode the reserve title is always the thirty-minute text,
                        // because the details-based title logic is in the map-mode branch only.
                        binding.reserve.setTitle(R.string.intermodal_thirty_min_reservation)
                    } else {
                        // An active reservation takes precedence over the selected marker for
                        // station and vehicle names. A map object that is not a Marker leaves both
                        // groups hidden.
                        uiState.reservation?.let {
                            stationName.text = it.placeName
                            stationGroup = it.isStation
                            vehicleName.text = resources.getString(
                                R.string.rental_detail_bike_number_placeholder,
                                it.vehicleId.toString()
                            )
                            vehicleGroup = !it.isStation
                        } ?: (uiState.mapObject as? MapObject.Marker)?.let { marker ->
                            stationName.text = marker.name

                            stationGroup = marker.markerType.isNextBikeStation()

                            vehicleName.text = marker.name().formatMarkerName(resources)
                            vehicleGroup = marker.markerType.isNextBikeBike()
                        }

                        uiState.mapObjectDetails?.let { details ->

                            val markerType = details.markerType
                            // For NextBike details the icon depends on emptiness. A cargo-type
                            // station counts as empty only when both cargo and e-cargo counts are
                            // zero, and a normal station when its normal count is zero. The
                            // trailing lambda is the normal-station variant of vehicleInfoIcon.
                            if (details is MapObjectDetails.NextBike) {
                                binding.image.setImageResource(
                                    markerType.vehicleInfoIcon(
                                        uiState.reservation != null,
                                        nextBikeStationEmptyIcon = {
                                            selectIcon(details.availableCargoBikes.isZero() && details.availableECargoBikes.isZero())
                                        }
                                    ) {
                                        selectIcon(details.availableNormalBikes.isZero())
                                    }
                                )
                                image = true

                                (markerType.isNextBikeStation() && !isIntermodal()).let {
                                    if (it)
                                        binding.stationAvailability.text =
                                            details.stationAvailabilityText(markerType)
                                    stationAvailability = it
                                }

                                // Only an e-cargo station shows a bike number and battery, both
                                // taken from the first battery entry. An e-cargo bike shows only
                                // its own battery. All other types keep the station fields hidden.
                                if (markerType == MarkerType.NextBikeStationECargo) {
                                    details.stationECargoInfos(
                                        bikeNumber = { binding.stationBikeNumber.text = it },
                                        batteryLevel = binding.stationBikeBatteryLevel::setBattery,
                                        isVisible = {
                                            stationBikeBatteryLevel = it
                                            stationBikeNumber = it
                                        })

                                } else if (markerType == MarkerType.NextBikeBikeECargo) {
                                    details.bikeECargoInfos(
                                        batteryLevel = binding.bikeBatteryLevel::setBattery
                                    ) {
                                        bikeBatteryLevel = it
                                    }
                                } else {
                                    stationBikeNumber = false
                                    stationBikeBatteryLevel = false
                                }


                            } else {
                                binding.image.setImageResource(
                                    markerType.vehicleInfoIcon(uiState.reservation != null)
                                )
                                image = true
                            }
                            // The same title view shows either the cargo or the normal station
                            // label, both with an empty name argument.
                            if (markerType.isCargo())
                                stationTitle.text =
                                    getString(R.string.intermodal_cargo_station_name, "")
                            else
                                stationTitle.text =
                                    getString(R.string.intermodal_station_name, "")

                            binding.reserve.image.setImageResource(
                                if (markerType.isCargo()) {
                                    R.drawable.ic_rent_cargo_bike
                                } else {
                                    R.drawable.ic_rent_bike
                                }
                            )
                            (if (details.isNextBikeCargoStationAndEmpty())
                                R.string.no_cargo_reservation
                            else if (details.isNormalStationEmpty())
                                R.string.no_bike_reservation
                            else if (isIntermodal())
                                R.string.intermodal_thirty_min_reservation
                            else
                                R.string.free_reservation
                                    ).let {
                                binding.reserve.isEnabled =
                                    !uiState.loadingCounter.isLoading() && !details.isNextBikeCargoStationAndEmpty() && !details.isNormalStationEmpty()
                                binding.reserve.setTitle(it)
                            }

                            // Cargo markers use the cargo bike prices and all others the normal
                            // bike prices. The per-minute cost shows only when a value exists; the
                            // start fee is hidden when it is missing or exactly 0.
                            uiState.priceInfo?.let { info ->
                                val costPerMinute = (if (markerType.isCargo())
                                    info.vagRad.priceByVehicleType.CARGO_BIKE
                                else
                                    info.vagRad.priceByVehicleType.BIKE)?.rentingFeeCentsPerMinute

                                val startFee = (if (markerType.isCargo())
                                    info.vagRad.priceByVehicleType.CARGO_BIKE
                                else
                                    info.vagRad.priceByVehicleType.BIKE)?.startFeeCents

                                binding.cost.text =
                                    getString(
                                        R.string.cost_info_per_min,
                                        costPerMinute?.formatPriceWithoutFloatingPoint()
                                    )
                                cost = costPerMinute != null

                                binding.startFees.text =
                                    getString(
                                        R.string.voi_start_fees_info,
                                        startFee?.formatPriceWithoutFloatingPoint()
                                    )
                                startFees = startFee != null && startFee != 0

                                // Both info buttons open the same price sheet, so station and
                                // vehicle layouts behave alike.
                                stationPriceInfoBtn.setOnClickListener {
                                    openPriceInfo(markerType, info)
                                }

                                vehiclePriceInfoBtn.setOnClickListener {
                                    openPriceInfo(markerType, info)
                                }
                            }

                        }
                    }

                    // Disabled while loading, so a cancel request cannot be sent twice while one
                    // is still running.
                    binding.cancel.isEnabled = !uiState.loadingCounter.isLoading()

                    // Only minutes and seconds are printed, so any hour part of the timer is
                    // dropped.
                    uiState.timer?.let {
                        val format = SimpleDateFormat("mm:ss", Locale.GERMAN)
                        binding.cancel.title.text = resources.getString(
                            R.string.bike_reservation_timer_placeholder,
                            format.format(it)
                        )
                    }
                    // Reserve and cancel are mutually exclusive: a running timer means an active
                    // reservation, so only cancel is offered.
                    cancel = uiState.timer != null
                    reserve = uiState.timer == null
                    // The second render applies the flags collected above; any flag not set stays
                    // false from the reset.
                    render()
                }

            }
        }

    }

    /**
     * On OK the reservation is requested again with the route, which is null in map mode.
     */
    private fun renderFindValidReservation() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.dialog_only_one_reservation_allowed)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.reserve(intermodalRoute)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * The cost sheet gets the prices for every vehicle type plus a cargo flag, so it can choose
     * which prices to show.
     */
    private fun openPriceInfo(type: MarkerType, info: PriceInfos) {
        parentFragmentManager.show(
            NextBikeCostsInfoFragment.newInstance(
                info.vagRad.priceByVehicleType,
                type.isCargo()
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed. The callback from an earlier resume is removed first, so only one
        // is registered. In intermodal mode the pop goes to the grandparent fragment's nav
        // controller, not this sheet's.
        backPressedCallback?.remove()
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isIntermodal()) {
                parentFragment?.parentFragment?.let { it.findNavController().popBackStack() }
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Dismissed before the view goes away, so a message dialog does not outlive the view it was
     * shown on.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Called once from onViewCreated. A payment-loading failure gets a retry action, and any other
     * validation error the standard error display.
     */
    private fun checkValidation() {
        with(binding) {
            safeLaunchInFragment(validationViewModel.error()) {
                when (it) {
                    is LoadingPaymentException -> view?.showMessage(
                        R.string.error_loading_payments,
                        { validationViewModel.validatePayment() }, R.string.try_again
                    )

                    else -> view?.showError(it)
                }
            }

            // The provider is set before the header actions can trigger a validation.
            validationViewModel.setProvider(VehicleProvider.VAG_RAD)
            rentalValidationHeader.run {
                retryPayment { validationViewModel.validatePayment() }
                // The header action also validates first and opens the code scanner only on
                // success.
                setAction {
                    validationViewModel.validate {
                        parentFragmentManager.show(CodeScanFragment())
                    }
                }
            }
            safeLaunchInFragment(validationViewModel.state) {
                renderRentalValidation(binding, this@NextBikeVehicleInfoSheetFragment, it)
            }
        }
    }


    /**
     * One flag per toggled view, all false by default, so a fresh instance hides everything. A new
     * flag needs a matching line in render, or it will never reach its view.
     */
    data class Visibilities(
        var image: Boolean = false,
        var stationGroup: Boolean = false,
        var vehicleGroup: Boolean = false,
        var intermodalId: Boolean = false,
        var arrivalTime: Boolean = false,
        var freeMinutesTextView: Boolean = false,
        var stationAvailability: Boolean = false,
        var stationBikeBatteryLevel: Boolean = false,
        var stationBikeNumber: Boolean = false,
        var bikeBatteryLevel: Boolean = false,
        var startFees: Boolean = false,
        var cost: Boolean = false,
        var cancel: Boolean = false,
        var divider: Boolean = false,
        var priceInfoValueGroup: Boolean = false,
        var reserve: Boolean = false
    )

    /**
     * Explicit binding.x is needed because inside this extension, bare names refer to the flags of
     * the receiver.
     */
    private fun Visibilities.render() {
        binding.image.isVisible = image
        binding.stationAvailability.isVisible = stationAvailability
        binding.stationGroup.isVisible = stationGroup
        binding.vehicleGroup.isVisible = vehicleGroup
        binding.intermodalId.isVisible = intermodalId
        binding.arrivalTime.isVisible = arrivalTime
        binding.freeMinutesTextView.isVisible = freeMinutesTextView
        binding.stationBikeBatteryLevel.isVisible = stationBikeBatteryLevel
        binding.stationBikeNumber.isVisible = stationBikeNumber
        binding.startFees.isVisible = startFees
        binding.cost.isVisible = cost
        binding.cancel.isVisible = cancel
        binding.divider.isVisible = divider
        binding.priceInfoValueGroup.isVisible = priceInfoValueGroup
        binding.reserve.isVisible = reserve
        binding.bikeBatteryLevel.isVisible = bikeBatteryLevel
    }

    /**
     * Does nothing when there is no route. Otherwise the intro dialog runs first. A route with
     * enough reservation time reserves at once, and a long one shows a warning that offers the
     * reserve action.
     */
    private fun checkRouteDuration(reserve: () -> Unit) = intermodalRoute?.let { route ->
        showIntermodalReservationDialog {
            if (route.isEnoughReservationTimeForTrip()) {
                reserve.invoke()
            } else {
                view?.showMessageWithTwoActions(
                    negativeActionText = R.string.intermodal_reserve_anyways,
                    positiveAction = reserve,
                    message = getString(R.string.intermodal_long_route_for_vehicle_reservation)
                )
            }
        }
    }

    @Suppress("MagicNumber", "UnusedPrivateMember")
    private fun showIntermodalReservationDialog(callback: () -> Unit) {
        with(binding) {
            // The tag is marked done before the message is shown, so the intro appears once per
            // install even if it is dismissed without continuing. Its callback then continues the
            // reservation.
            if (!Once.beenDone(Once.THIS_APP_INSTALL, "intermodalReservationTag")) {
                Once.markDone("intermodalReservationTag")
                return@with root.showMessage(getString(R.string.intermodal_thirty_min_reservation_details), callback)
            }
            callback.invoke()
        }
    }

    // schedules the local push notifications for the end of the reservation
    private fun createLocalPushNotification(reservation: Reservation) {
        // Station reservations name the place and bike reservations the vehicle id, both in the
        // five-minute warning text and in the title.
        val text = if (reservation.isStation) {
            resources.getString(
                R.string.intermodal_station_reservation_finish_in_five_min,
                reservation.placeName
            )
        } else {
            resources.getString(
                R.string.intermodal_bike_reservation_finish_in_five_min,
                reservation.vehicleId.toString()
            )
        }
        val titleText = if (reservation.isStation) {
            resources.getString(R.string.intermodal_station_reservation_finished, reservation.placeName)
        } else {
            resources.getString(R.string.intermodal_bike_reservation_finished, reservation.vehicleId.toString())
        }

        // Scheduled only when a push delegate is bound and the reservation has an end time. The
        // parent fragment is passed as the host.
        localPushDelegate.ifPresent { delegate ->
            reservation.endTime?.let { delegate.showReservationNotification(requireParentFragment(), it, reservation.id.toInt(), text, titleText) }
        }
    }

    /**
     * Needs an attached activity; when detached, the notification is left as is.
     */
    private fun cancelLocalPushNotification(id: Int) {
        localPushDelegate.ifPresent { delegate ->
            activity?.let {
                delegate.cancelNotification(it, id)
            }
        }
    }
    /**
     * Only the first battery entry is used. With no batteries the callback gets false, so the
     * battery view stays hidden.
     */
    private fun MapObjectDetails.NextBike.bikeECargoInfos(
        batteryLevel: (VehicleBattery) -> Unit,
        isVisible: (Boolean) -> Unit
    ) {
        val battery = this.batteries?.firstEntryOrNull()
        battery?.also { batteryLevel(it.value) }
        isVisible(battery != null)
    }

    private fun MapObjectDetails.NextBike.stationECargoInfos(
        bikeNumber: (String) -> Unit,
        batteryLevel: (VehicleBattery) -> Unit,
        isVisible: (Boolean) -> Unit
    ) {

        // The entry's key is formatted as the bike number shown next to the battery level of the
        // first entry.
        val stationBattery = this.batteries?.firstEntryOrNull()
        stationBattery?.also { battery ->
            bikeNumber(battery.key.formatMarkerName(resources))
            batteryLevel(battery.value)
        }
        isVisible(stationBattery != null)

    }

    /**
     * Cargo stations count e-cargo bikes when they are e-cargo stations and plain cargo bikes
     * otherwise. All other types count normal bikes.
     */
    private fun MapObjectDetails.NextBike.stationAvailabilityText(markerType: MarkerType): String = when {
        markerType.isCargo() -> {
            val count = if (markerType.isECargoStation())
                this.availableECargoBikes else this.availableCargoBikes
            resources.getString(
                R.string.cargo_bike_station_counter_placeholder,
                count.number().number().toString()
            )
        }

        else -> {
            resources.getString(
                R.string.bike_station_counter_placeholder,
                this.availableNormalBikes.number().toString()
            )
        }
    }

    /**
     * With a reservation, the listed bike and station types show their reservation icon and all
     * others their plain icon. Without one, cargo-type stations use the first lambda, normal
     * stations the second, and the rest the plain icon. Both lambdas default to the plain icon.
     * For example, an unreserved NextBikeStationECargo with no cargo bikes gets the icon that
     * selectIcon picks for true.
     */
    fun MarkerType.vehicleInfoIcon(
        reservation: Boolean,
        nextBikeStationEmptyIcon: MarkerType.() -> Icon = { icon },
        normalBikeStationEmtpy: MarkerType.() -> Icon = { icon }
    ): Int =
        if (reservation) when (this) {
            MarkerType.NormalBike, MarkerType.CargoBike,
            MarkerType.NormalBikeStation, MarkerType.NormalBikeStationEmpty,
            MarkerType.NormalAndCargoStation, MarkerType.NormalAndCargoStationEmpty,
            MarkerType.CargoBikeStation, MarkerType.CargoBikeStationEmpty ->
                this.reservationIcon().value

            else -> this.icon.value
        }
        else when (this) {
            MarkerType.NextBikeBike, MarkerType.NextBikeBikeECargo, MarkerType.NormalBike, MarkerType.CargoBike, MarkerType.CabStation, MarkerType.Station, MarkerType.HafasStation, MarkerType.VoiScooter, MarkerType.PoiWithDetails -> this.icon.value
            MarkerType.NextBikeStationECargo, MarkerType.CargoBikeStation, MarkerType.CargoBikeStationEmpty -> nextBikeStationEmptyIcon(
                this
            ).value

            MarkerType.NextBikeStation, MarkerType.NormalAndCargoStation, MarkerType.NormalAndCargoStationEmpty, MarkerType.NormalBikeStation, MarkerType.NormalBikeStationEmpty -> normalBikeStationEmtpy(
                this
            ).value

            else -> this.icon.value
        }

    /**
     * Argument keys read by isIntermodal and aggregationFreeMinutes.
     */
    companion object {
        private const val KEY_IS_INTERMODAL = "isIntermodal"
        private const val KEY_AGGREGATION_FREE_MINUTES = "aggregationFreeMinutes"
    }

}
