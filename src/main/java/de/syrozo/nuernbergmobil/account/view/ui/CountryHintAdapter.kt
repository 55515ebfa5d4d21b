/*
 * Puts a hint row in front of a wrapped SpinnerAdapter's items, so position 0 shows a "nothing
 * selected" prompt and every later position maps to the wrapped position minus EXTRA. Views, items
 * and ids are taken from the wrapped adapter at the shifted index. Data set observers go straight
 * to the wrapped adapter, so its change notifications reach the spinner.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ItemCountryNothingSelectedBinding

class CountryHintAdapter(
    val adapter: SpinnerAdapter,
    private val context: Context,
    private val required: Boolean
) : SpinnerAdapter, ListAdapter {
    /**
     * Position 0 is the hint, so it cannot be picked in the drop-down list.
     */
    override fun isEnabled(position: Int): Boolean = position != 0

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (position == 0) {
            // A bare View is returned so the hint has no visible content in the drop-down list.
            View(context)
        } else {
            (adapter.getDropDownView(position - 1, null, parent) as TextView).apply {
                text = getItem(position)
            }
        }
    }

    override fun getViewTypeCount() = 1

    override fun getItemViewType(position: Int) = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (position == 0) {
            getNothingSelectedView()
        } else {
            return (adapter.getView(position - 1, null, parent) as TextView).apply {
                text = getItem(position)
            }
        }
    }

    private fun getNothingSelectedView(): View {
        val binding = ItemCountryNothingSelectedBinding.inflate(LayoutInflater.from(context))
        // When required is true, "*" is put into the hint string's placeholder to mark the field
        // as mandatory.
        binding.countryListText.setText(context.getString(R.string.personal_data_address_country_hint, if (required) "*" else ""))
        return binding.root
    }

    /**
     * An empty wrapped list gives 0 rows, so the hint never appears alone; 5 countries give 6
     * rows.
     */
    override fun getCount(): Int = if (adapter.count == 0) 0 else adapter.count + EXTRA

    /**
     * The wrapped items must be Strings, or this cast throws; the hint has no item and returns
     * null.
     */
    override fun getItem(position: Int) = if (position == 0) null else adapter.getItem(position - EXTRA) as String

    /**
     * The hint gets id 0 - EXTRA, which is -1, and the other positions use the wrapped adapter's
     * ids.
     */
    override fun getItemId(position: Int) = if (position >= EXTRA) adapter.getItemId(position - EXTRA) else (position - EXTRA).toLong()

    override fun hasStableIds(): Boolean = adapter.hasStableIds()

    override fun isEmpty(): Boolean = adapter.isEmpty

    override fun registerDataSetObserver(observer: DataSetObserver) {
        adapter.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        adapter.unregisterDataSetObserver(observer)
    }

    override fun areAllItemsEnabled(): Boolean = false

    companion object {
        // Offset for the hint entry shown at position 0
        private const val EXTRA = 1
    }
}
