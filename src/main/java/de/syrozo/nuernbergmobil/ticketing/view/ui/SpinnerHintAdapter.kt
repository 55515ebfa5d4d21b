package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import de.torvero.common.data.entity.Product

/**
 * Spinner adapter that shows a hint on top.
 *
 * Use: `spinner.adapter = SpinnerHintAdapter(myAdapter, R.layout.spinner_hint, context)`
 */
class SpinnerHintAdapter : SpinnerAdapter, ListAdapter {
    private var adapter: SpinnerAdapter
    private var context: Context?
    private var nothingSelectedLayout = 0
    /**
     * -1 means there is no dropdown hint layout. getDropDownView then returns an empty View for
     * position 0.
     */
    private var nothingSelectedDropdownLayout = -1
    private val layoutInflater: LayoutInflater

    /**
     * Create hint adapter that is wrapper on given spinner adapter adding in
     * the hint at first location. No hint is shown in the drop down.
     *
     * @param spinnerAdapter          the adapter to wrap
     * @param nothingSelectedLayout   layout for the hint display
     * @param context                 used to get layout inflater
     */
    constructor(spinnerAdapter: SpinnerAdapter, nothingSelectedLayout: Int, context: Context?) :
            this(spinnerAdapter, nothingSelectedLayout, -1, context)

    /**
     * Create hint adapter that is wrapper on given spinner adapter adding in
     * the hint at first location.
     *
     * @param adapter                       the adapter to wrap
     * @param nothingSelectedLayout         layout for the hint display
     * @param nothingSelectedDropdownLayout layout for the hint display on drop down
     * @param context                       used to get layout inflater
     */
    constructor(
        adapter: SpinnerAdapter,
        nothingSelectedLayout: Int,
        nothingSelectedDropdownLayout: Int,
        context: Context?
    ) {
        this.adapter = adapter
        this.context = context
        this.nothingSelectedLayout = nothingSelectedLayout
        this.nothingSelectedDropdownLayout = nothingSelectedDropdownLayout
        layoutInflater = LayoutInflater.from(context)
    }

    /**
     * Position 0 is always the hint. Every other position maps to the wrapped adapter at position
     * - EXTRA.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (position == 0) {
            return getNothingSelectedView(parent)
        }
        // convertView is never passed on. With a single view type, a recycled view could be the
        // inflated hint, which the TextView cast would reject.
        val view = adapter.getView(position - EXTRA, null, parent) as TextView
        val item = getItem(position)
        // The wrapped view must be a TextView. Its text is replaced with the value's label.
        view.text = item?.label
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (position == 0) {
            return if (nothingSelectedDropdownLayout == -1) {
                View(context)
            } else {
                getNothingSelectedDropdownView(parent)
            }
        }
        // Same shift and TextView requirement as in getView.
        val item = adapter.getDropDownView(position - EXTRA, null, parent) as TextView
        item.text = getItem(position)?.label
        return item
    }

    /**
     * Return [View] to use for spinner when nothing is selected.
     *
     * @param parent used to get context
     * @return view for nothing selected
     */
    private fun getNothingSelectedView(parent: ViewGroup): View {
        return layoutInflater.inflate(nothingSelectedLayout, parent, false)
    }

    /**
     * Return [View] to use for spinner drop down when nothing is selected.
     *
     * @param parent used to get context
     * @return view for nothing selected
     */
    private fun getNothingSelectedDropdownView(parent: ViewGroup): View {
        return layoutInflater.inflate(nothingSelectedDropdownLayout, parent, false)
    }

    override fun getCount(): Int {
        val count = adapter.count
        // An empty wrapped adapter yields 0, so the hint never shows on its own. For example, 3
        // items give a count of 4.
        return if (count == 0) count else count + EXTRA
    }

    override fun getItem(position: Int): Product.Parameter.Value? {
        // The hint maps to null. Every wrapped item must be a Product.Parameter.Value, or the cast
        // throws.
        return if (position == 0) null else adapter.getItem(position - EXTRA) as Product.Parameter.Value
    }

    override fun getItemId(position: Int): Long {
        // The hint gets id -1 (0 - EXTRA), which stays apart from the wrapped ids passed through
        // for other positions.
        return if (position >= EXTRA) adapter.getItemId(position - EXTRA) else (position - EXTRA).toLong()
    }

    override fun hasStableIds(): Boolean {
        return adapter.hasStableIds()
    }

    override fun getItemViewType(position: Int): Int {
        // Hint and item views share one type, so recycled views can be either kind.
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun isEmpty(): Boolean {
        return adapter.isEmpty
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        adapter.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        adapter.unregisterDataSetObserver(observer)
    }

    override fun areAllItemsEnabled(): Boolean {
        // Returns false because the hint row is disabled while the others are enabled.
        return false
    }

    override fun isEnabled(position: Int): Boolean {
        // Makes the hint row unselectable in the dropdown.
        return position != 0
    }

    companion object {
        /**
         * We use this constant to make sure the original adapter & listener positions get synchronized.
         */
        private const val EXTRA = 1
    }
}
