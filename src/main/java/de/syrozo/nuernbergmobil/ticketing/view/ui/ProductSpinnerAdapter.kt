/*
 * Feeds a spinner with products and also serves as its selection listener. Items come from the
 * `list` property, which getCount and getItem read, so the spinner only sees a new list through
 * its setter. The closed view shows each product's label, and dropdown rows show its title and
 * subtitle. A selection reaches productSelected only if this adapter is registered as the
 * spinner's OnItemSelectedListener.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import de.torvero.common.data.entity.Product
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.subtitle
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.title

class ProductSpinnerAdapter(context: Context, val productSelected: (Product) -> Unit) :
    ArrayAdapter<Product>(context, R.layout.item_ticket_selector, R.id.purchase_ticket_title),
    AdapterView.OnItemSelectedListener {
    var list: List<Product> = emptyList()
        set(value) {
            field = value
            // getCount and getItem read this field, so the spinner re-queries them only after this
            // notification.
            notifyDataSetChanged()
        }

    init {
        setDropDownViewResource(R.layout.item_ticket_dropdown)
    }

    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super inflates or reuses item_ticket_selector and fills purchase_ticket_title with the
        // item's toString(). The lines below overwrite that text with the label.
        val view = super.getView(position, convertView, parent)

        val item = getItem(position)

        val titleTextView =
            view.findViewById<TextView>(R.id.purchase_ticket_title)
        titleTextView.text = item.label
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super uses item_ticket_dropdown, set in init. Both ids must exist in that layout, or the
        // text assignments throw.
        val view = super.getDropDownView(position, convertView, parent)

        val item = getItem(position)

        view.findViewById<TextView>(R.id.purchase_ticket_title).text = item.title()
        view.findViewById<TextView>(R.id.purchase_ticket_title_bold).text = item.subtitle()

        return view
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Spinner also reports its initial selection after layout, so this can fire without any
        // user touch.
        productSelected(getItem(position))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
