/*
 * Shows the payment info screen with a description built from an HTML string resource. A close
 * icon on the toolbar and the next button both call dismiss(), so the screen offers no other
 * action.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.TicketInfoPaymentFragmentBinding

@AndroidEntryPoint
class TicketInfoPaymentFragment :
    Hilt_TicketInfoPaymentFragment<TicketInfoPaymentFragmentBinding>(R.layout.ticket_info_payment_fragment) {
    override val binding by viewBinding(TicketInfoPaymentFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            toolbar.apply {
                setNavigationIcon(R.drawable.ic_modal_close)
                navigationContentDescription = getString(R.string.cd_close)
                setNavigationOnClickListener { dismiss() }
            }

            // setHtml is used instead of a plain text assignment so that markup in the resource is
            // rendered rather than shown as raw tags.
            description.setHtml(getString(R.string.ticket_info_payment_description))
            next.setOnClickListener { dismiss() }
        }
    }
}
