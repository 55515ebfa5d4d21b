/*
 * Binds the ticket button under a route in one of three states: no ticket available, tickets
 * already bought, or a ticket for sale. Bought tickets open a confirmation dialog until the user
 * ticks never show again, which is tracked through Once under INTERMODAL_SHOW_MY_TICKETS_TAG;
 * after that a click goes straight to showMyTickets. The buy state shows the fare price and the
 * default product's ticket text, and hands the route and the clicked view to pickTicket.
 */
package de.torvero.route.ui.detail.view

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.torvero.common.data.entity.Route
import de.torvero.common.ui.util.setHtml
import de.torvero.route.R
import de.torvero.route.databinding.RouteDetailsListTicketButtonBinding
import de.torvero.route.ui.util.priceTextViaFares
import de.torvero.route.ui.util.ticketDisplayText
import jonathanfinerty.once.Once

const val INTERMODAL_SHOW_MY_TICKETS_TAG = "intermodalShowMyTicketsTag"

fun bindBuyTicket(
    binding: RouteDetailsListTicketButtonBinding,
    item: Route,
    ticketAvailable: Boolean,
    pickTicket: (Route, View) -> Unit,
    purchasedTickets: Int,
    showMyTickets: () -> Unit
) {
    val context = binding.root.context
    binding.apply {
        // Count shows only when tickets were bought and price only when none were; both hide,
        // along with the ticket text, when nothing is available. For example, 2 bought tickets
        // show count 2 and hide the price.
        count.visibility = if (purchasedTickets > 0 && ticketAvailable) VISIBLE else GONE
        publicTransportPrice.visibility = if (purchasedTickets == 0 && ticketAvailable) VISIBLE else GONE
        publicTransportTicket.visibility = if (ticketAvailable) VISIBLE else GONE
        noTicketMessage.visibility = if (ticketAvailable) GONE else VISIBLE

        if (!ticketAvailable) {
            // Clears any listener left from an earlier binding, so the unavailable button does
            // nothing on tap.
            root.setOnClickListener(null)
            ticketImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_no_ticket
                )
            )
        } else if (purchasedTickets > 0) {
            count.text = purchasedTickets.toString()
            ticketImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_show_my_tickets
                )
            )
            publicTransportTicket.text = context.getString(R.string.intermodal_show_my_tickets)
            root.setOnClickListener {
                showMyTicketsDialog(root, showMyTickets)
            }
        } else {
            ticketImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_buy_ticket_choose_type
                )
            )
            publicTransportPrice.text = item.priceTextViaFares()
            // The ticket text is set only when the route has a default product id.
            item.defaultProduct?.id?.let {
                publicTransportTicket.setHtml(
                    item.ticketDisplayText(it)
                )
            }
            root.setOnClickListener { pickTicket.invoke(item, it) }
        }
    }
}

private fun showMyTicketsDialog(root: View, showMyTickets: () -> Unit) {
    // Closing the dialog with Next always calls showMyTickets; Cancel closes it without doing so
    // and without marking the tag.
    if (!Once.beenDone(0, INTERMODAL_SHOW_MY_TICKETS_TAG)) {
        root.showIntermodalMyTicketsDialog { neverShowAgain ->
            if (neverShowAgain) {
                Once.markDone(INTERMODAL_SHOW_MY_TICKETS_TAG)
            }
            showMyTickets.invoke()
        }
    } else {
        showMyTickets.invoke()
    }
}

fun View.showIntermodalMyTicketsDialog(showMyTickets: (Boolean) -> Unit): Dialog? {
    // Returns null when the view has no context; Next reports the checkbox state before the dialog
    // is dismissed.
    return this.context?.let {
        val view = LayoutInflater.from(it).inflate(R.layout.open_my_tickets_dialog, null)
        val chooseTicketsDialog =
            MaterialAlertDialogBuilder(it).setView(view).show()

        val cancel = view.findViewById<TextView>(R.id.cancel)
        val next = view.findViewById<TextView>(R.id.next)
        val neverShowAgain = view.findViewById<MaterialCheckBox>(R.id.check_never_show_again)

        cancel.setOnClickListener {
            chooseTicketsDialog?.dismiss()
        }
        next.setOnClickListener {
            showMyTickets.invoke(neverShowAgain.isChecked)
            chooseTicketsDialog?.dismiss()
        }
        chooseTicketsDialog
    }
}
