/*
 * Lists past ticket purchases as rows. onCreateViewHolder always inflates the history item
 * binding, and onBindViewHolder only fills holders that carry that binding. Binding sets name,
 * price level, purchase date and time, and status markers. Rows are matched by order id. Only
 * tickets that are neither cancelled nor company-budget pass taps on to onClick.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.common.data.util.getDayMonthYearFormatted
import de.torvero.common.data.util.getTimeFormatted
import de.torvero.common.data.util.toLocalDateTime
import de.syrozo.core.ticketing.ticket.data.entity.TicketHistoryResponse
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ItemTicketHistoryBinding

class TicketHistoryAdapter(private val onClick: (TicketHistoryResponse) -> Unit) :
  ListAdapter<TicketHistoryResponse, TicketHistoryAdapter.ViewHolder<ViewBinding>>(DiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewBinding> {
    return ViewHolder(ItemTicketHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  /**
   * The type check narrows the generic holder's binding. A holder with any other binding is left
   * unbound.
   */
  override fun onBindViewHolder(holder: ViewHolder<ViewBinding>, position: Int) = when (holder.binding) {
    is ItemTicketHistoryBinding -> holder.binding.bindHistoryItem(getItem(position))
    else -> Unit
  }

  private fun ItemTicketHistoryBinding.bindHistoryItem(ticket: TicketHistoryResponse) {
    val context = root.context
    title.text = ticket.name
    priceLevel.text = context.getString(
      R.string.my_tickets_item_ticket_price_level_placeholder,
      ticket.priceLevel
    )
    // purchasedAt is converted once for the date and again for the time, and both fill the same
    // placeholder.
    purchase.text = context.getString(
      R.string.my_tickets_item_ticket_purchase_placeholder,
      ticket.purchasedAt.toLocalDateTime().getDayMonthYearFormatted(),
      ticket.purchasedAt.toLocalDateTime().getTimeFormatted()
    )

    cancelledTicket.visibility = if (ticket.cancelled) View.VISIBLE else View.GONE
    // companyBudget is nullable. Only an explicit true shows the marker, so null counts the same
    // as false.
    companyAccount.visibility = if (ticket.companyBudget == true) View.VISIBLE else View.GONE

    // Company-budget and cancelled tickets show the arrow but are not clickable
    if (ticket.companyBudget == true || ticket.cancelled) {
      arrow.visibility = View.VISIBLE
      // An empty listener replaces any listener a recycled holder still carries from a clickable
      // ticket, so taps do nothing.
      root.setOnClickListener { }
    } else {
      arrow.visibility = View.GONE
      root.setOnClickListener {
        onClick(ticket)
      }
    }
  }

  inner class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

  private class DiffCallback : DiffUtil.ItemCallback<TicketHistoryResponse>() {
    override fun areItemsTheSame(
      oldItem: TicketHistoryResponse,
      newItem: TicketHistoryResponse
    ): Boolean {
      // The same order id means the same row, so a change such as cancellation updates that row in
      // place.
      return oldItem.orderId == newItem.orderId
    }

    override fun areContentsTheSame(
      oldItem: TicketHistoryResponse,
      newItem: TicketHistoryResponse
    ): Boolean {
      return oldItem == newItem
    }

    /**
     * A non-null payload lets the animator rebind the existing holder rather than swapping in a
     * new one.
     */
    override fun getChangePayload(
      oldItem: TicketHistoryResponse,
      newItem: TicketHistoryResponse
    ) = Unit

  }
}
