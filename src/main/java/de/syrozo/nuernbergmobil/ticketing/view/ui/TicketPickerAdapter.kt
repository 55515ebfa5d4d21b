/*
 * Turns a list of products into popup rows that show each product's label, and passes the tapped
 * row's position to closingAction.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import de.torvero.common.data.entity.Product
import de.syrozo.nuernbergmobil.R

class TicketPickerAdapter(
    context: Context,
    data: List<Product>,
    val closingAction: (Int) -> Unit, // position
) : ArrayAdapter<Product>(context, R.layout.item_ticket_popup, data) {

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A new row is inflated on every call, because convertView is never reused.
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_ticket_popup,
                parent,
                false
            )

        // Get the data item for this position
        val ticketType = view.findViewById<TextView>(R.id.ticket_type)

        val item: Product? = getItem(position)
        // A null item leaves the row's text empty.
        ticketType.text = item?.label
        // The lambda captures position, so each row reports the index it was built for.
        view.setOnClickListener { closingAction(position) }
        return view
    }
}
