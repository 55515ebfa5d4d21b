/*
 * Shows the current rentals in a list, one row per rental with an icon chosen from vehicle type
 * and paused flag, the vehicle id and a rental-time chronometer. After the view is created, the
 * fragment collects the view model's error and state flows: errors open a dialog, and each state
 * toggles the loading indicator and refills the adapter. The intermodal argument decides whether
 * the slider or the close button shows and whether a row tap dismisses or navigates. Tapping a row
 * always hands the rental to the view model first; back press goes to the aggregation screen.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.util.toMillis
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.findNavController
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.common.vehicle.data.entity.VehicleType
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ItemRentalListBinding
import de.syrozo.nuernbergmobil.databinding.RentalListFragmentBinding
import de.syrozo.nuernbergmobil.nextbike.view.model.RentalListViewModel

@AndroidEntryPoint
class RentalListFragment :
    Hilt_RentalListFragment<RentalListFragmentBinding>(R.layout.rental_list_fragment) {

    companion object {
        /**
         * Stores the flag under the key the isIntermodal getter reads; requireArguments throws if
         * a fragment is created with no arguments bundle at all.
         */
        fun newInstance(isIntermodal: Boolean = false) =
            RentalListFragment().apply {
                arguments = bundleOf("isIntermodal" to isIntermodal)
            }
    }

    override val binding by viewBinding(RentalListFragmentBinding::bind)

    private val viewModel: RentalListViewModel by viewModels()
    /**
     * The last error dialog shown, kept so onDestroy can close it.
     */
    private var dialog: Dialog? = null
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Read from the arguments on every access rather than cached; a bundle without the key yields
     * false.
     */
    private val isIntermodal: Boolean
        get() = requireArguments().getBoolean("isIntermodal", false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.slider.root.isVisible = !isIntermodal
        binding.close.isVisible = isIntermodal

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            // The view model is told which rental was clicked before the fragment is dismissed or
            // navigates away.
            adapter = RentalListAdapter {
                viewModel.changeClickedRental(it)
                if (isIntermodal) {
                    dismiss()
                } else {
                    findNavController()?.safeNavigate(RentalListFragmentDirections.showAggregation())
                }
            }
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // getDrawable can return null, in which case the decoration keeps its default divider
            // drawable.
            ContextCompat.getDrawable(context, R.drawable.horizontal_divider)?.let {
                itemDecoration.setDrawable(it)
            }
            addItemDecoration(itemDecoration)
        }
        binding.close.setOnClickListener { dismiss() }
        binding.reload.setOnClickListener { viewModel.reload() }
        safeLaunchInFragment(this, viewModel.error()) {
            dialog = view?.showError(it)
        }
        safeLaunchInFragment(this, viewModel.state) {
            renderUiState(it)
        }
    }

    /**
     * A state without an aggregation leaves the current rows in place, so a loading state does not
     * empty the list.
     */
    private fun renderUiState(uiState: RentalListViewModel.RentalListUiState) = uiState.apply {
        binding.loading.isVisible = isLoading
        aggregation?.let {
            (binding.list.adapter as RentalListAdapter).apply {
                data = it.currentRentals
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().makeTransparentStatusBar(true)
        // onResume can run many times; removing the previous callback first keeps only one back
        // handler registered, and addCallback(this) ties it to this fragment's lifecycle.
        backCallback?.remove()
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController()?.safeNavigate(RentalListFragmentDirections.showAggregation())
        }
    }

    inner class RentalListAdapter(
        private val onItemClicked: (Rental) -> Unit
    ) : RecyclerView.Adapter<RentalListAdapter.ViewHolder>() {

        /**
         * Each assignment redraws the whole list via notifyDataSetChanged; there is no item
         * diffing.
         */
        var data: List<Rental> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        inner class ViewHolder(val binding: ItemRentalListBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemBinding = ItemRentalListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return ViewHolder(itemBinding)
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.apply {
                val rental = data[position]

                // Cargo bikes get the parked or ride cargo icon by paused flag; a paused bike gets
                // the parked bike icon; every other case, including other vehicle types, falls
                // through to the ride bike icon.
                icon.setImageResource(
                    when {
                        rental.vehicle.type is VehicleType.CARGO_BIKE && rental.paused ->
                            R.drawable.ic_cargo_bike_parked
                        rental.vehicle.type is VehicleType.CARGO_BIKE && !rental.paused ->
                            R.drawable.ic_cargo_bike_ride
                        rental.vehicle.type is VehicleType.BIKE && rental.paused ->
                            R.drawable.ic_vag_bike_parked
                        else -> R.drawable.ic_vag_bike_ride
                    }
                )
                bikeNumber.text =
                    getString(
                        R.string.vehicle_rental_detail_number_placeholder,
                        rental.vehicle.id
                    )

                // Shift the elapsed-realtime base back by the time already rented
                rental.startTime?.let {
                    // Example: a rental started 90000 ms ago gives base = elapsedRealtime minus
                    // 90000, so the chronometer reads 1:30 and counts on from there.
                    rentChronometer.base = SystemClock.elapsedRealtime() -
                        (System.currentTimeMillis() - it.toMillis())
                }
                // Start or stop is set on every bind because recycled rows keep the previous
                // rental's chronometer state.
                if (rental.endTime != null)
                    rentChronometer.stop()
                else
                    rentChronometer.start()

                root.setOnClickListener {
                    onItemClicked(rental)
                }
            }
        }
    }

    override fun onDestroy() {
        // Closes any error dialog still showing before the fragment is destroyed.
        dialog?.dismiss()
        super.onDestroy()
    }
}
