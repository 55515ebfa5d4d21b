/*
 * Shows a bottom sheet that opens fully expanded, cannot be dragged and lists the product labels
 * of the selected route. The view model supplies the route flow, and each emission installs a new
 * adapter. A tap publishes the row index as a fragment result under PICK_TICKET_TYPE_KEY and then
 * dismisses the sheet.
 */
package de.torvero.route.ui.dialog.view

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.common.data.entity.Route
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.torvero.route.R
import de.torvero.route.databinding.TicketPickerDialogBinding
import de.torvero.route.ui.dialog.model.RouteTicketPickerBottomViewModel

@AndroidEntryPoint
class RouteTicketPickerBottomDialog :
    Hilt_RouteTicketPickerBottomDialog<TicketPickerDialogBinding>(R.layout.ticket_picker_dialog) {

    companion object {
        /**
         * The result bundle stores the chosen index under PICK_TICKET_TYPE_INDEX.
         */
        const val PICK_TICKET_TYPE_KEY = "pick_ticket_type"
        const val PICK_TICKET_TYPE_INDEX = "selectTicketIndex"
    }

    override val binding: TicketPickerDialogBinding by viewBinding(TicketPickerDialogBinding::bind)

    private val viewModel: RouteTicketPickerBottomViewModel by viewModels()

    /**
     * The index matches the order of route.products, so index 1 means the second product. The
     * result is set before dismiss runs.
     */
    private val closingAction: (i: Int) -> Unit = {
        setFragmentResult(PICK_TICKET_TYPE_KEY, bundleOf(PICK_TICKET_TYPE_INDEX to it))
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }

        // Each emitted route replaces the whole adapter, so the list shows the latest selected
        // route.
        safeLaunchInFragment(this, viewModel.route()) { route ->
            binding.ticketOptions.setAdapter(
                RouteTicketPickerAdapter(
                    requireContext(),
                    prepareData(route),
                    closingAction
                )
            )
        }
    }

    /**
     * Keeps product order, so three products give labels at indices 0 to 2.
     */
    private fun prepareData(route: Route) = route.products.map {
        it.product.label
    }
}
