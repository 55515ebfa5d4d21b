/*
 * Shows a bottom sheet that lists the products loaded by TicketPickerBottomViewModel and reports
 * the chosen index back to the fragment that opened it. onViewCreated expands the sheet, calls
 * loadProducts, then observes products(). Only an Idle state with non-null data installs a
 * TicketPickerAdapter, which is handed closingAction as its callback. When the adapter calls
 * closingAction with an index, that index is published as a fragment result and the sheet
 * dismisses itself.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.TicketPickerDialogBinding
import de.syrozo.nuernbergmobil.ticketing.view.model.TicketPickerBottomViewModel

@AndroidEntryPoint
class TicketPickerBottomDialog
    : Hilt_TicketPickerBottomDialog<TicketPickerDialogBinding>(R.layout.ticket_picker_dialog) {

    companion object {
        const val PICK_TICKET_TYPE_KEY = "pick_ticket_type"
        const val PICK_TICKET_TYPE_INDEX = "selectTicketIndex"
    }

    override val binding by viewBinding(TicketPickerDialogBinding::bind)
    private val viewModel: TicketPickerBottomViewModel by viewModels()

    // Sets the result under PICK_TICKET_TYPE_KEY, with the index stored under
    // PICK_TICKET_TYPE_INDEX, before calling dismiss, so listeners for that key get the index as
    // the sheet closes.
    private val closingAction = fun(index: Int) {
        setFragmentResult(PICK_TICKET_TYPE_KEY, bundleOf(PICK_TICKET_TYPE_INDEX to index))
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        // Expanded and non-draggable, so the whole list shows at once and the sheet cannot be
        // dragged to a collapsed or hidden state.
        with(dialog as BottomSheetDialog) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }

        // region MVVM
        with(viewModel) {
            loadProducts()
            products().observe(viewLifecycleOwner) { state: State<List<Product>?> ->
                if (state is State.Idle) {
                    state.data?.let {
                        binding.ticketOptions.adapter =
                            TicketPickerAdapter(requireContext(), it, closingAction)
                    }
                }
            }
        }
        // endregion

    }

}
