package de.syrozo.nuernbergmobil.ticketing.view.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.torvero.common.ui.BaseFragment
import kotlin.collections.listOf

class TicketMenuAdapter(
    private val tabs: List<TicketTab>,
    private val listener: CurrentTabListener,
    fm: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Both fragments are built once, with the listener already set, when the adapter is created.
     * createFragment hands out these instances while they are not added, otherwise new ones with the listener set.
     */
    val fragments = listOf<BaseFragment<out ViewBinding>>(
        BuyTicketFragment().apply { this.listener = this@TicketMenuAdapter.listener },
        MyTicketsFragment().apply { this.listener = this@TicketMenuAdapter.listener }
    )

    init {
        // Pages restored by the fragment manager after recreation do not pass through createFragment.
        fm.fragments.forEach { restored ->
            when (restored) {
                is BuyTicketFragment -> restored.listener = listener
                is MyTicketsFragment -> restored.listener = listener
            }
        }
    }

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        // The page order comes from tabs, not from this list. Each tab maps to its fixed fragment
        // whatever its position.
        return when (tabs[position]) {
            TicketTab.BuyTicket -> fragments[0].takeUnless { it.isAdded }
                ?: BuyTicketFragment().apply { this.listener = this@TicketMenuAdapter.listener }
            TicketTab.MyTickets -> fragments[1].takeUnless { it.isAdded }
                ?: MyTicketsFragment().apply { this.listener = this@TicketMenuAdapter.listener }
        }
    }
}
