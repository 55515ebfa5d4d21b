/*
 * Feeds a Spinner with Product.Parameter.Value entries and passes the selected position to
 * itemSelected. The list property, not ArrayAdapter's own storage, backs getCount, getItem and
 * getItemId, and assigning a new list triggers notifyDataSetChanged. The adapter is also an
 * OnItemSelectedListener, so the caller must register it on the spinner for itemSelected to fire.
 * getItemWithId maps a stored id back to its value and returns null when nothing matches.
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

class ParameterValueSpinnerAdapter(
    context: Context,
    val itemSelected: (Int) -> Unit
) :
    ArrayAdapter<Product.Parameter.Value>(
        context,
        R.layout.item_price_level,
        R.id.title
    ),
    AdapterView.OnItemSelectedListener {
    var list: List<Product.Parameter.Value> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        setDropDownViewResource(R.layout.item_price_level_dropdown)
    }

    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    /**
     * The item id is the hash code of the value's string id widened to Long, so it follows the
     * value and not its position.
     */
    override fun getItemId(position: Int) = getItem(position).id.hashCode().toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The base class inflates item_price_level with R.id.title as its text field. The label
        // set here replaces whatever text the base class derived from the item.
        return (super.getView(position, convertView, parent) as TextView).apply {
            text = getItem(position).label
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getDropDownView(
            position,
            convertView,
            parent
        ) as TextView).apply {
            // Drop-down rows get medium_gap padding on all four sides. getDimension returns
            // pixels, and toInt truncates them.
            setPadding(
                resources.getDimension(R.dimen.medium_gap).toInt(),
                resources.getDimension(R.dimen.medium_gap).toInt(),
                resources.getDimension(R.dimen.medium_gap).toInt(),
                resources.getDimension(R.dimen.medium_gap).toInt()
            )
            text = getItem(position).label
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        itemSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Returns the first value whose id matches, or null when the list is empty or no value
     * matches.
     */
    fun getItemWithId(id: String): Product.Parameter.Value? {
        return list.find { it.id == id }
    }
}
