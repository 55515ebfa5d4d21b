/*
 * Shows countries by name in a spinner whose dropdown highlights the last chosen country, and
 * reports picks back to the caller. The adapter keeps one highlighted index. initCountrySpinner
 * wraps the adapter in CountryHintAdapter, which puts a hint entry first. The listener turns
 * spinner positions into list indices by subtracting one, then passes the country on and sets the
 * highlight. Setup runs only while the spinner has no adapter, so a second call keeps the first
 * list and callback.
 */
package de.syrozo.nuernbergmobil.core.view.ui

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.content.ContextCompat
import de.syrozo.core.account.data.entity.Country
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.ui.CountryHintAdapter

class CountryListAdapter(
    context: Context,
    val list: List<Country>,
) : ArrayAdapter<String>(
    context, R.layout.item_country, list.map { it.name }.toMutableList()
) {

    // Index into list, not a spinner position; -1 means no row is highlighted.
    private var mSelectedIndex = -1

    fun setSelection(position: Int) {
        mSelectedIndex = position
        // Redraws the dropdown rows so the highlight moves at once.
        notifyDataSetChanged()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        if (position == mSelectedIndex) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.mediumGray))
        } else {
            view.setBackgroundColor(Color.TRANSPARENT)
        }
        return view
    }
}

fun initCountrySpinner(
    context: Context,
    spinner: Spinner,
    counties: List<Country>,
    onItemSelect: (Country) -> Unit,
    required: Boolean = true
) {
    if (spinner.adapter == null) {
        val countryListAdapter = CountryListAdapter(context, counties)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // position 0 is the hint entry of CountryHintAdapter
                countryListAdapter.list.getOrNull(position - 1)?.also {
                    // Example: spinner position 3 gives list index 2; position 0 gives
                    // getOrNull(-1), which is null, so choosing the hint reports nothing and
                    // leaves the highlight as it was.
                    onItemSelect(it)
                    countryListAdapter.setSelection(position - 1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        spinner.adapter = CountryHintAdapter(countryListAdapter, context, required)
        // preselect "de" when the spinner is opened without a selection
        spinner.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && spinner.selectedItem == null) {
                val defaultCountry = counties.firstOrNull { it.acronym == "de" }
                // If no country has acronym "de", indexOf(null) gives -1 and the +1 selects
                // position 0, the hint; with "de" at index 4 it selects position 5.
                spinner.setSelection(counties.indexOf(defaultCountry) + 1)
            }
            // Returning false leaves the touch to the spinner, so it still opens its dropdown.
            false
        }
    }
}
