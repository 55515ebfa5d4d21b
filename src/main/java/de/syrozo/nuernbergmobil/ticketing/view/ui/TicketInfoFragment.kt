/*
 * Shows one product's description and icon on a screen that closes through `dismiss()`.
 * `newInstance` stores the Product in the arguments bundle under the private key, and
 * `onViewCreated` reads it back from that key, so the two must stay in step. The toolbar close
 * icon and the next button both just call `dismiss()`.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.common.data.entity.Product
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.TicketInfoFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.getIcon

@AndroidEntryPoint
class TicketInfoFragment :
    Hilt_TicketInfoFragment<TicketInfoFragmentBinding>(R.layout.ticket_info_fragment) {
    override val binding: TicketInfoFragmentBinding by viewBinding(
        TicketInfoFragmentBinding::bind
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.run {
            setNavigationIcon(R.drawable.ic_modal_close)
            navigationContentDescription = getString(R.string.cd_close)
            setNavigationOnClickListener { dismiss() }
        }
        binding.next.setOnClickListener { dismiss() }

        // API 33 added the typed `getParcelable` overload, and older versions use the deprecated
        // untyped call with a safe cast. `requireArguments()` throws if the fragment was built
        // without `newInstance`.
        val product = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable(PRODUCT, Product::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(PRODUCT) as? Product
        }
        // With no product the layout keeps its defaults. Otherwise the header and description fill
        // the HTML placeholder string, and the icon falls back to the adult ride placeholder when
        // `getIcon` returns null.
        product?.let { p ->
            binding.description.setHtml(getString(R.string.ticket_info_description_placeholder, p.descriptionHeader, p.description))
            binding.image.setImageResource(p.getIcon() ?: R.drawable.ic_ticket_placeholder_ride_adult)
        }
    }

    companion object {
        private const val PRODUCT = "product"

        /**
         * Use this rather than the bare constructor, since `onViewCreated` requires the arguments
         * set here.
         */
        fun newInstance(product: Product) = TicketInfoFragment().apply {
            arguments = bundleOf(PRODUCT to product)
        }
    }
}
