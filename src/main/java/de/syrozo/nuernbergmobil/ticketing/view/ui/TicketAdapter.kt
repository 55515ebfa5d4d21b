/*
 * Renders ticket items in a RecyclerView, using one ticket card layout for every row. Available
 * tickets show a title, a description and validity text, coloured blue while active and dark gray
 * before their start. Error items show fixed download-error texts and send clicks to a separate
 * callback. Added and Loading items bind nothing. Diffing identifies rows by ticketKey and
 * compares their contents by equality.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.rendavia.ticketmanager.TicketItem
import de.rendavia.ticketmanager.TicketKey
import de.torvero.common.data.util.getDateTimeFormatted
import de.torvero.common.data.util.isCurrentlyActiveTicket
import de.torvero.common.data.util.toLocalDateTime
import de.torvero.common.data.util.validIn
import de.syrozo.core.ticketing.utils.isGermanyTicket
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ItemTicketBinding

class TicketAdapter(
    private val onErrorTicketClick: (TicketItem.Error) -> Unit,
    private val onClick: (TicketKey) -> Unit
) : ListAdapter<TicketItem, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ViewHolder, so this check passes for every holder
        // this adapter creates.
        if (holder is ViewHolder) {
            val binding = holder.binding
            when (val item = getItem(position)) {
                is TicketItem.Added -> {}
                is TicketItem.Available -> uiListItem(item, binding)
                is TicketItem.Error -> uiListItem(ticket = item, binding)
                is TicketItem.Loading -> {}
            }
        }
    }

    private fun uiListItem(ticket: TicketItem.Error, binding: ItemTicketBinding) {
        val context = binding.root.context
        binding.root.setOnClickListener { onErrorTicketClick.invoke(ticket) }
        binding.title.text = context.getString(R.string.my_tickets_item_ticket_download_error)
        binding.priceLevel.text =
            context.getString(R.string.my_tickets_item_ticket_download_error_description)
        binding.till.text =
            context.getString(R.string.my_tickets_item_ticket_download_error_contact_customer_service)
        // isInvisible keeps both views in the layout, so an error card keeps the same height as a
        // ticket card.
        binding.validityDate.isInvisible = true
        binding.vgn.isInvisible = true
        setTicketColor(binding, R.color.blue)
    }

    private fun uiListItem(ticket: TicketItem.Available, binding: ItemTicketBinding) {
        // Without metadata the method returns before any binding, so not even the click listener
        // is set.
        val metadata = ticket.metadata ?: return
        val context = binding.root.context
        // This one flag picks both the date shown in the till text (validUntil if active,
        // validFrom otherwise) and the card colour.
        val isActive = isCurrentlyActiveTicket(metadata.validFrom.toEpochMilli())

        binding.root.setOnClickListener { onClick.invoke(ticket.ticketKey) }
        binding.title.text = metadata.title
        binding.priceLevel.text = metadata.description
        binding.till.text = if (isActive) {
            val dateTimeFormatted = metadata.validUntil.toLocalDateTime().getDateTimeFormatted()
            context.getString(
                R.string.my_tickets_item_ticket_till_placeholder,
                dateTimeFormatted
            )
        } else {
            val dateTimeFormatted = metadata.validFrom.toLocalDateTime().getDateTimeFormatted()
            context.getString(
                R.string.my_tickets_item_ticket_ab_placeholder,
                dateTimeFormatted
            )
        }

        setTicketColor(binding, if (isActive) R.color.blue else R.color.darkGray)
        // The countdown is visible only for tickets that are not yet active; its text is still set
        // for active ones.
        binding.validityDate.isInvisible = isActive
        // The same Int both selects the plural form and is shown as text; for example, 1 selects
        // the "one" quantity under English plural rules.
        val validIn =
            validIn(metadata.validFrom.toEpochMilli()).toInt()
        binding.validityDate.text =
            context.resources.getQuantityString(
                R.plurals.item_dashboard_valid_in,
                validIn,
                validIn.toString()
            )

        // The logo is shown again on each bind because the error binding hides it and holders are
        // recycled.
        binding.vgn.isInvisible = false
        // Tickets that count as Germany tickets get their own logo; all other available tickets
        // get the VGN logo.
        if (ticket.isGermanyTicket) {
            binding.vgn.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_deutschland_ticket_logo
                )
            )
        } else {
            binding.vgn.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_vgn
                )
            )
        }
    }

    /**
     * The same colour is applied to the stroke and background of both card sections. The icon is
     * tinted with SRC_ATOP, which keeps its alpha shape but replaces its colours.
     */
    private fun setTicketColor(binding: ItemTicketBinding, @ColorRes ticketColor: Int) {
        val color = ContextCompat.getColor(binding.root.context, ticketColor)
        binding.tearOffLayout.pathStrokeColor = color
        binding.tearOffLayout.ticketBackgroundColor = color
        binding.descriptionLayout.pathStrokeColor = color
        binding.descriptionLayout.ticketBackgroundColor = color
        binding.ticketIV.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    inner class ViewHolder(val binding: ItemTicketBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<TicketItem>() {
        /**
         * Rows are matched by ticketKey, so an item that changes state under the same key is
         * treated as the same row and rebound instead of removed and inserted.
         */
        override fun areItemsTheSame(oldItem: TicketItem, newItem: TicketItem): Boolean =
            oldItem.ticketKey == newItem.ticketKey

        /**
         * Relies on TicketItem equality, so any difference that equals detects triggers a rebind
         * of that row.
         */
        override fun areContentsTheSame(oldItem: TicketItem, newItem: TicketItem): Boolean =
            oldItem == newItem

        // A non-null payload makes the item rebind in place without the change animation
        override fun getChangePayload(oldItem: TicketItem, newItem: TicketItem): Any = Unit
    }
}
