/*
 * Spinner adapter that puts a placeholder row in front of the given strings, shifting every data
 * position up by one. Position 0 shows a prompt text in the closed spinner but an empty view in
 * the drop-down list.
 */
package de.syrozo.nuernbergmobil.core.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.annotation.LayoutRes

import de.syrozo.nuernbergmobil.R

class HintAdapter(
    context: Context,
    @LayoutRes resource: Int,
    objects: Array<String>
) :
    ArrayAdapter<String>(context, resource, objects) {

    private val inflater = LayoutInflater.from(context)

    /**
     * Inflates a fresh custom_spinner_item on each call and ignores convertView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (position) {
            0 -> {
                val view =
                    inflater.inflate(R.layout.custom_spinner_item, parent, false) as TextView
                val activityId = view.context.getText(R.string.bitte_w_hlen)
                view.text = activityId
                view
            }
            else -> {
                val view =
                    inflater.inflate(R.layout.custom_spinner_item, parent, false) as TextView
                view.text = getItem(position)
                view
            }
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (position) {
            0 -> {
                // A bare View with no content, so the placeholder row shows nothing in the list.
                View(context)
            }
            else -> {
                val view = inflater.inflate(R.layout.custom_spinner_item, parent, false) as TextView
                view.text = getItem(position)
                view
            }
        }
    }

    override fun getCount(): Int {
        return super.getCount() + 1
    }

    override fun getItem(position: Int): String? {
        // Position 0 has no item, and every other position maps to its index minus one. With
        // objects A and B, getCount is 3 and getItem(2) returns B.
        return if (position == 0) null else super.getItem(position - 1)
    }
}
