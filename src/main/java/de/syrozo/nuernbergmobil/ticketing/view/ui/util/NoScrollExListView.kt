package de.syrozo.nuernbergmobil.ticketing.view.ui.util

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

/**
 * An ExpandableListView that does not scroll itself: it measures to the full height of its
 * items, so the scrolling parent (the buy-ticket NestedScrollView) scrolls the lists.
 */
class NoScrollExListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.expandableListViewStyle,
) : ExpandableListView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val expandedSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandedSpec)
    }
}
