/*
 * Shows a two-tab ticket screen, buying and owned tickets, built from a ViewPager2 and a
 * TabLayout, and swaps the toolbar menu to match the selected tab. onViewCreated links the toolbar
 * to navigation, builds the pager, sets the menu for the first tab and then follows tab changes.
 * An optional ticketing delegate, when present, can open a product, open a ticket, jump to the
 * second tab or trigger a reload. A voucher goes from the toolbar menu to a dialog, then to the
 * view model, and ends in navigation or an error dialog.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import de.rendavia.ticketmanager.TicketKey
import de.torvero.common.data.State
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.torvero.common.ticketing.delegate.TicketingDelegate
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.view.ui.VoucherDialog
import de.syrozo.nuernbergmobil.databinding.TicketDashboardFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.view.model.TicketDashboardViewModel
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

@AndroidEntryPoint
class TicketDashboardFragment :
    Hilt_TicketDashboardFragment<TicketDashboardFragmentBinding>(R.layout.ticket_dashboard_fragment),
    CurrentTabListener {

    override val binding by viewBinding(TicketDashboardFragmentBinding::bind)
    private val viewModel by viewModels<TicketDashboardViewModel>()

    /**
     * Both dialogs are kept in fields so that onDestroyView can dismiss any that are still
     * showing.
     */
    private var dialog: Dialog? = null
    private var redeemDialog: Dialog? = null

    /**
     * Injected as Optional because the delegate may be absent. getOrNull below then skips the
     * whole navigation hookup.
     */
    @Inject
    lateinit var ticketingDelegate: Optional<TicketingDelegate>

    /**
     * Shared by the refresh menu item and the delegate's refresh callback, so both reload the same
     * way.
     */
    private val refresh = {
        viewModel.reload(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setupWithNavController(findNavController())

        setupViewPager()
        // The tab listener only fires on later selection changes, so the menu for the starting tab
        // at position 0 has to be set here.
        updateToolbarMenu(0)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateToolbarMenu(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        safeLaunchInFragment {
            ticketingDelegate.getOrNull()
                ?.ticketNavigationAction(
                    showProduct = {
                        findNavController().navigate(
                            R.id.showPurchase,
                            PurchaseFragmentArgs(it).toBundle(),
                        )
                    },
                    showTicketDetail = { organisationId, ticketId ->
                        startActivity(viewModel.ticketIntent(TicketKey(organisationId, ticketId)))
                    },
                    showMyTicket = {
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
                    },
                    refresh = {
                        refresh()
                    },
                )
        }
    }

    private fun setupViewPager() {
        // List order fixes the tab positions: 0 is BuyTicket and 1 is MyTickets. currentTab,
        // updateToolbarMenu and the getTabAt(1) calls all depend on this order.
        val tabs = listOf(
            TicketTab.BuyTicket,
            TicketTab.MyTickets,
        )

        val tabsViewPager = binding.viewPager
        val tabLayout = binding.tabLayout
        tabsViewPager.adapter =
            TicketMenuAdapter(tabs, this@TicketDashboardFragment, childFragmentManager, lifecycle)

        val tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            tabsViewPager,
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = getString(tabs[position].title)
            tab.setIcon(tabs[position].icon)
        }
        // attach() creates the tabs, so the custom view below can only be set after this call.
        tabLayoutMediator.attach()

        binding.tabLayout.getTabAt(1)?.setCustomView(R.layout.custom_ticket_tab)

        safeLaunchInFragment(viewModel.activeTickets()) {
            val tickets = it.size
            val tv =
                tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.badge)
            // For example, 3 active tickets show a visible badge reading "3". With 0 tickets the
            // badge becomes INVISIBLE, which keeps its layout space.
            tv?.visibility =
                when (tickets != 0) {
                    true -> View.VISIBLE
                    else -> View.INVISIBLE
                }

            tv?.text = tickets.toString()
        }
    }

    private fun voucherDialog() {
        context?.let {
            // show() returns the dialog, and the submit callback dismisses it before the voucher
            // is handled.
            redeemDialog = VoucherDialog(
                context = it,
                submit = { voucher ->
                    redeemDialog?.dismiss()
                    handleVoucher(voucher)
                },
                isTicketingButton = true
            ).show()
        }
    }

    private fun handleVoucher(voucher: String) {
        viewModel.redeemVoucher(voucher) { state ->
            when (state) {
                is State.Idle -> {
                    // An Idle state without data does nothing. Only a redemption result navigates,
                    // passing product and both ids.
                    state.data?.let {
                        findNavController().safeNavigate(
                            TicketDashboardFragmentDirections.showVoucher(
                                it.product,
                                it.redemptionId,
                                it.redemptionProductId
                            )
                        )
                    }
                }

                is State.Error -> {
                    // The error dialog is stored so that it is dismissed together with the view.
                    dialog = view?.showError(state.error)
                }

                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        redeemDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Any pager position other than 0 maps to MyTickets.
     */
    override fun currentTab(): TicketTab =
        if (binding.viewPager.currentItem == 0) TicketTab.BuyTicket else TicketTab.MyTickets

    private fun updateToolbarMenu(position: Int) {
        binding.toolbar.menu.clear()
        binding.toolbar.inflateMenu(
            if (position == 0) R.menu.menu_voucher else R.menu.menu_refresh,
        )

        // The listener captures position and is replaced on every call, so each click acts for the
        // tab that is current at that moment.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (position == 0) {
                // If vouchers can't be used, a login hint message is shown instead of the dialog.
                if (viewModel.canUseVoucher()) {
                    voucherDialog()
                } else {
                    view?.showMessage(
                        getString(R.string.ticket_voucher_login),
                    )
                }
            } else {
                refresh()
            }

            // Returns true for every item, so each click counts as handled.
            true
        }
    }
}
