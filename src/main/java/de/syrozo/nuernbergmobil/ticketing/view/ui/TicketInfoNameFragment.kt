/*
 * Shows a fixed info screen that can only be closed. The toolbar gets a close icon with a spoken
 * description, and both that icon and the next button call dismiss().
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.TicketInfoNameFragmentBinding

@AndroidEntryPoint
class TicketInfoNameFragment :
    Hilt_TicketInfoNameFragment<TicketInfoNameFragmentBinding>(R.layout.ticket_info_name_fragment) {
    override val binding by viewBinding(TicketInfoNameFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The base class's view setup runs before any listener here is attached.
            super.onViewCreated(view, savedInstanceState)

            toolbar.apply {
                setNavigationIcon(R.drawable.ic_modal_close)
                navigationContentDescription = getString(R.string.cd_close)
                setNavigationOnClickListener { dismiss() }
            }

            next.setOnClickListener { dismiss() }
        }
    }
}
