/*
 * Shows the user's active tickets in three lists: tickets with errors, current tickets and future
 * tickets. Each list has its own adapter, and all three are fed from one view-model flow.
 * onViewCreated wires the lists, pull-to-refresh and history navigation, and starts three
 * collectors. One fills the lists, one sets the subscription manage/cancel button from a
 * subscription state, and one drives the refresh spinner from a loading flag. onCreate records the
 * window's screen brightness so that each onResume can restore it, and onResume also updates the
 * home-screen widget and asks for a non-forced reload.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.rendavia.ticketmanager.TicketItem
import de.rendavia.ticketmanager.TicketKey
import de.torvero.common.data.State
import de.torvero.common.error.ui.showMessageWithTitle
import de.torvero.common.ui.util.findNavController
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.openUrl
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.viewBinding
import de.syrozo.core.ticketing.ext.errorTickets
import de.syrozo.core.ticketing.ext.message
import de.syrozo.core.ticketing.ext.messageTitle
import de.syrozo.core.ticketing.utils.activeTickets
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.MyTicketsFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.view.model.MyTicketsViewModel
import de.syrozo.nuernbergmobil.widget.TicketWidgetProvider
import de.syrozo.nuernbergmobil.widget.updateWidget

@AndroidEntryPoint
class MyTicketsFragment :
    Hilt_MyTicketsFragment<MyTicketsFragmentBinding>(R.layout.my_tickets_fragment) {

    override val binding: MyTicketsFragmentBinding by viewBinding(MyTicketsFragmentBinding::bind)
    private val viewModel: MyTicketsViewModel by viewModels()
    /**
     * Set in onCreate and written back in onResume; stays 0f if no activity window exists when
     * onCreate runs.
     */
    private var initialBrightness = 0f

    var listener: CurrentTabListener? = null

    /**
     * Pull-to-refresh handler: updates the ticket widget first, then forces a reload, unlike the
     * plain reload in onResume.
     */
    private val refresh = fun() {
        requireContext().updateWidget(TicketWidgetProvider::class.java)
        viewModel.reload(force = true)
    }

    /**
     * A factory, not one instance, so each of the three lists below gets its own adapter while
     * sharing the same click handling; error-ticket taps open a dialog only while the fragment has
     * a view.
     */
    private val ticketAdapter = fun(): TicketAdapter = TicketAdapter(
        onErrorTicketClick = { errorTicket: TicketItem.Error ->
            view?.let { view -> showErrorTicketDialog(view, errorTicket) }
        },
        onClick = ::showTicket
    )

    /**
     * Built with the fragment, so these adapters outlive its view and are reattached on every
     * onViewCreated.
     */
    private val errorTicketAdapter = ticketAdapter()
    private val currentTicketAdapter = ticketAdapter()
    private val futureTicketAdapter = ticketAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        // Hidden until a ticket emission contains error tickets.
        binding.errorTicketsGroup.visibility = View.GONE

        binding.swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }

        binding.errorTicketsRC.adapter = errorTicketAdapter
        binding.currentTicketsRC.adapter = currentTicketAdapter
        binding.futureTicketsRC.adapter = futureTicketAdapter

        binding.history.setOnClickListener {
            findNavController()?.safeNavigate(
                R.id.showHistory
            )
        }

        // Each emission splits one list three ways: error tickets, active tickets and inactive
        // (future) ones. Each list then toggles against its empty view, so an empty emission hides
        // both lists and the error group and shows both empty views.
        safeLaunchInFragment(viewModel.activeTickets()) {
            val activeTickets: List<TicketItem> = it
            val activeErrorTickets = activeTickets.errorTickets()
            val currentTickets = activeTickets.activeTickets()
            val futureTickets = activeTickets.activeTickets(isActive = false)

            errorTicketAdapter.submitList(activeErrorTickets)

            currentTicketAdapter.submitList(currentTickets)
            futureTicketAdapter.submitList(futureTickets)

            binding.errorTicketsGroup.visibility =
                if (activeErrorTickets.isNotEmpty()) View.VISIBLE else View.GONE

            binding.currentTicketsRC.visibility =
                if (currentTickets.isEmpty()) View.GONE else View.VISIBLE
            binding.currentTicketsEmptyView.visibility =
                if (currentTickets.isEmpty()) View.VISIBLE else View.GONE

            binding.futureTicketsRC.visibility =
                if (futureTickets.isEmpty()) View.GONE else View.VISIBLE
            binding.futureTicketsEmptyView.visibility =
                if (futureTickets.isEmpty()) View.VISIBLE else View.GONE
        }

        // Only an Idle state whose data is exactly true selects the manage-and-terminate mode;
        // Idle with false or null, and every other state, fall back to the plain cancel action.
        safeLaunchInFragment(viewModel.unterminatedGermanyTicketSubscriptionsSharedFlow) { unterminatedGermanyTicketSubscriptions ->
            when (unterminatedGermanyTicketSubscriptions) {
                is State.Idle -> {
                    val hasUnterminatedSubscriptions =
                        unterminatedGermanyTicketSubscriptions.data == true
                    if (hasUnterminatedSubscriptions) {
                        setCancelGermanyTicket()
                    } else {
                        setCancelAbo()
                    }
                }

                else -> {
                    setCancelAbo()
                }
            }
        }


        safeLaunchInFragment(viewModel.isLoading) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    private fun setCancelGermanyTicket() {
        // Both setters replace the label and the click listener together, so repeated emissions
        // switch the button cleanly between the two modes.
        binding.germanyTicketManageAndTerminateButton.text =
            getString(R.string.germany_ticket_manage_and_terminate_button_label)
        binding.germanyTicketManageAndTerminateButton.setOnClickListener {
            findNavController()?.safeNavigate(
                R.id.showGermanyTicketSubscriptionInfoFragment
            )
        }
    }

    private fun setCancelAbo() {
        binding.germanyTicketManageAndTerminateButton.text =
            getString(R.string.cancel_abo)
        // The view model's isProduction flag picks the production or the test cancellation page,
        // which is opened with the fragment's context.
        binding.germanyTicketManageAndTerminateButton.setOnClickListener {
            (if (viewModel.isProduction()) {
                "https://subscriptions.transit.example/kuendigung"
            } else {
                "https://test-subscriptions.transit.example/kuendigung"
            }).openUrl(context)
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().makeTransparentStatusBar(false)
        requireContext().updateWidget(TicketWidgetProvider::class.java)
        viewModel.reload()
        // Restores the brightness recorded in onCreate each time the fragment comes back to the
        // foreground.
        activity?.window?.let { window ->
            window.attributes = window.attributes.apply { screenBrightness = initialBrightness }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the spinner so it is not left showing when the fragment pauses mid-refresh.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showTicket(ticketKey: TicketKey) {
        // The view model builds the intent for the tapped ticket's key; this fragment only starts
        // it.
        startActivity(viewModel.ticketIntent(ticketKey))
    }

    private fun showErrorTicketDialog(view: View, errorTicket: TicketItem.Error) {
        view.showMessageWithTitle(
            title = errorTicket.messageTitle(),
            message = errorTicket.message {
                // The lambda passed to message supplies the string resource text for when no error
                // message is available.
                getString(R.string.my_tickets_item_ticket_download_error_no_message_available)
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance before any view exists, so every onResume restores this
        // first captured value.
        activity?.window?.let { window ->
            initialBrightness = window.attributes.screenBrightness
        }
    }
}
