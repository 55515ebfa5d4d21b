/*
 * Shows ticket labels as rows built from item_ticket_popup. It passes the tapped row's position to
 * the callback it was given.
 */
package de.torvero.route.ui.dialog.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import de.torvero.route.R

class RouteTicketPickerAdapter(
    context: Context,
    data: List<String>,
    val closingAction: (i: Int) -> Unit
) : ArrayAdapter<String>(context, R.layout.item_ticket_popup, data) {

    /**
     * Inflates a new row on every call and ignores convertView, so each row gets its own click
     * listener bound to its position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ticket_popup, parent, false)
        view.findViewById<TextView>(R.id.ticket_type).text = getItem(position)
        view.setOnClickListener {
            // The callback gets the position, not the label, so the caller can map it back onto
            // its own list.
            closingAction(position)
        }
        return view
    }
}
