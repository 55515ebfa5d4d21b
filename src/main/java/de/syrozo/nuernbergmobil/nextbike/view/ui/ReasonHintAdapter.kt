/*
 * Wraps another spinner adapter and shifts its items down one row so that position 0 shows a
 * "choose a category" hint. Any position above 0 maps to position minus EXTRA in the wrapped
 * adapter, and the TextView it returns gets that ReportProblemCategory's value as its text.
 * Data-set observers and stable-id queries go straight to the wrapped adapter, so changes to its
 * data refresh the spinner.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.content.Context
import android.database.DataSetObserver
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import de.syrozo.core.vehicle.data.util.ReportProblemCategory
import de.syrozo.nuernbergmobil.R

class ReasonHintAdapter(val adapter: SpinnerAdapter, private val context: Context) : SpinnerAdapter, ListAdapter {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val nothingSelectedLayout: Int = R.layout.item_country_nothing_selected

    override fun getView(position: Int, v: View?, parent: ViewGroup): View {
        if (position == 0) {
            // Return nothing selected view
            return this.getNothingSelectedView(parent)
        }
        // Passes null rather than v, so a recycled hint view is never handed to the wrapped
        // adapter; the cast requires that adapter to return TextViews.
        val view = adapter.getView(position - ReasonHintAdapter.EXTRA, null, parent) as TextView

        val item = getItem(position)
        view.text = item?.value
        return view
    }

    override fun getDropDownView(pos: Int, v: View?, parent: ViewGroup): View {
        if (pos == 0) {
            // The hint row shows as an empty view in the open dropdown.
            return View(context)
        }
        val view = adapter.getDropDownView(pos - ReasonHintAdapter.EXTRA, null, parent) as TextView

        val item = getItem(pos)
        view.apply {
            text = item?.value
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        return view
    }

    private fun getNothingSelectedView(parent: ViewGroup): View {
        val view = layoutInflater.inflate(nothingSelectedLayout, parent, false)
        if (view is TextView) {
            view.apply {
                text = context.getString(R.string.problem_choose_category)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
        }
        return view
    }

    override fun getCount(): Int {
        val count = adapter.count
        // For example, 5 categories give 6 rows, while an empty wrapped adapter gives 0, so no
        // hint row appears either.
        return if (count == 0) 0 else count + ReasonHintAdapter.EXTRA
    }

    override fun getItem(position: Int): ReportProblemCategory? {
        // The cast requires every item of the wrapped adapter to be a ReportProblemCategory.
        return if (position == 0) null else adapter.getItem(position - ReasonHintAdapter.EXTRA) as ReportProblemCategory
    }

    override fun getItemId(position: Int): Long {
        // Position 0 yields id -1 (0 minus EXTRA).
        return if (position >= ReasonHintAdapter.EXTRA) adapter.getItemId(position - ReasonHintAdapter.EXTRA) else (position - ReasonHintAdapter.EXTRA).toLong()
    }

    override fun hasStableIds(): Boolean {
        return adapter.hasStableIds()
    }

    override fun isEmpty(): Boolean {
        // Matches getCount, which returns 0 exactly when the wrapped adapter is empty.
        return adapter.isEmpty
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        adapter.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        adapter.unregisterDataSetObserver(observer)
    }

    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    override fun isEnabled(pos: Int): Boolean {
        // Keeps the hint row from being picked.
        return pos != 0
    }

    override fun getItemViewType(position: Int): Int {
        // With one shared view type, a hint view may come back as v for a category row, which is
        // why getView ignores v.
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    companion object {

        private val EXTRA = 1
    }

}
