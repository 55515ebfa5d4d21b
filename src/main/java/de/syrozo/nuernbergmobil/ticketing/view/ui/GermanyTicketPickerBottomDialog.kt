/*
 * Shows a bottom sheet of Germany ticket products and reports which one the user picks.
 * newInstance puts the product list into the arguments bundle. onViewCreated reads the list back,
 * fully expands the sheet, turns off dragging and gives the list to TicketPickerAdapter together
 * with closingAction. closingAction publishes the Int it receives as a fragment result under
 * PICK_TICKET_TYPE_KEY and then dismisses the sheet, so the caller receives the choice by
 * listening for that key.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.entity.Product
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.TicketPickerDialogBinding
import java.io.Serializable

@AndroidEntryPoint
class GermanyTicketPickerBottomDialog :
    Hilt_GermanyTicketPickerBottomDialog<TicketPickerDialogBinding>(R.layout.ticket_picker_dialog) {

    override val binding by viewBinding(TicketPickerDialogBinding::bind)

    /**
     * requireArguments throws if the dialog was not created with arguments. Returns null if the
     * stored value is missing, is not an ArrayList, or holds any element that is not a Product. An
     * empty ArrayList is accepted, and the element check is what backs the unchecked cast.
     */
    private fun getProducts(): ArrayList<Product>? {
        val bundle = requireArguments()
        // The typed getSerializable overload is only available from API 33 on
        val resultProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(GERMANY_TICKET_PRODUCTS, Serializable::class.java)
        } else {
            bundle.getSerializable(GERMANY_TICKET_PRODUCTS) as? Serializable
        }
        return if (resultProduct is ArrayList<*> && (resultProduct.isEmpty() || resultProduct.all { it is Product })) {
            resultProduct as ArrayList<Product>
        } else {
            null
        }
    }

    /**
     * The Int becomes PICK_TICKET_TYPE_INDEX in the result bundle. The result is set before
     * dismiss is called.
     */
    private val closingAction: (Int) -> Unit = {
        setFragmentResult(PICK_TICKET_TYPE_KEY, bundleOf(PICK_TICKET_TYPE_INDEX to it))
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).apply {
            // Fully expanded and not draggable, so the sheet opens at full height and cannot be
            // collapsed or swiped away by dragging.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
        // When getProducts returns null, no adapter is set and the list stays empty.
        getProducts()?.let { products ->
            binding.ticketOptions.adapter =
                TicketPickerAdapter(requireContext(), products.toList(), closingAction)
        }
    }

    companion object {
        fun newInstance(germanyTicketProducts: List<Product>) =
            GermanyTicketPickerBottomDialog().apply {
                // bundleOf stores the list as a Serializable, and getProducts accepts it back only
                // as an ArrayList whose elements are all Product.
                arguments = bundleOf(
                    GERMANY_TICKET_PRODUCTS to germanyTicketProducts
                )
            }

        const val GERMANY_TICKET_PRODUCTS = "germanyTicketProducts"
        const val PICK_TICKET_TYPE_KEY = "pick_ticket_type"
        const val PICK_TICKET_TYPE_INDEX = "selectTicketIndex"
    }
}
