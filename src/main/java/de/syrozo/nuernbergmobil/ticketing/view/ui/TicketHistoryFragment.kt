/*
 * Shows the user's bought tickets from viewModel.tickets(), asks the view model for more when the
 * list is scrolled to its end, and fetches a ticket's PDF on tap. Both the list state and the PDF
 * state drive the same loading indicator, and errors from either are shown on the fragment's view.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.util.showPDF
import de.syrozo.nuernbergmobil.databinding.TicketHistoryFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.util.showTicketDownloadError
import de.syrozo.nuernbergmobil.ticketing.view.model.TicketHistoryViewModel

/**
 * The bought tickets, page by page: reaching the end of the list loads the next page, and a tap
 * opens the ticket's PDF receipt.
 */
@AndroidEntryPoint
class TicketHistoryFragment :
    Hilt_TicketHistoryFragment<TicketHistoryFragmentBinding>(R.layout.ticket_history_fragment) {

    override val binding by viewBinding(TicketHistoryFragmentBinding::bind)
    private val viewModel by viewModels<TicketHistoryViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupWithNavController(findNavController())

        // The PDF callback receives each state of the download: Idle with data opens the file,
        // Idle without data does nothing, and a failure to show the file reports a download error.
        val adapter = TicketHistoryAdapter { ticket ->
            viewModel.getPDF(ticket.ticketId) { state ->
                binding.loading.isVisible = state.isLoading
                when (state) {
                    is State.Idle -> state.data?.showPDF(context) { view.showTicketDownloadError {} }
                    is State.Error -> view.showError(state.error)
                    is State.Loading -> Unit
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the bottom is reached, so load() runs on
                // each scroll callback while the list sits at its end.
                if (!recyclerView.canScrollVertically(1)) viewModel.load()
            }
        })

        safeLaunchInFragment(viewModel.tickets()) { state ->
            binding.loading.isVisible = state.isLoading
            // Loading and Error states may still carry the previous data, so the list keeps its
            // rows while more load or after a failure.
            adapter.submitList(state.data)
            if (state is State.Error) view.showError(state.error)
        }
    }
}
