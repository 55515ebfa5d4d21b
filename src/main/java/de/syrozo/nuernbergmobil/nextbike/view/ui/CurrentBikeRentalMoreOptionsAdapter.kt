/*
 * Feeds an expandable list with string group headers and, for each header, a list of option
 * children looked up by that header in a map. A group row shows its header text and a chevron that
 * flips with the expanded state. A child row shows a title and image in a VehicleImageButton and
 * passes taps to the child's own click listener. Rows are reused through convertView, and
 * setChildList swaps the first group's children and then tells the list to redraw.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.vehicle.view.ui.VehicleImageButton
import java.util.HashMap

class CurrentBikeRentalMoreOptionsAdapter(
    private val context: Context,
    private val listDataHeader: List<String>,
    private val listDataChild: HashMap<String, List<MoreOptionsChild>>
) : BaseExpandableListAdapter() {

    /**
     * Returns null instead of throwing when the header has no entry in the map or the child index
     * is past the end of its list.
     */
    override fun getChild(groupPosition: Int, childPosititon: Int): Any? =
        this.listDataChild[this.listDataHeader.get(groupPosition)]?.getOrNull(childPosititon)

    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        childPosition.toLong()

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean,
        convertView: View?, parent: ViewGroup?
    ): View {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // A reused row is kept as it is and only bound again below; a new one is inflated without
        // being attached, because the list attaches it itself.
        val view = convertView
            ?: inflater.inflate(R.layout.current_bike_rental_more_options_child_item, parent, false)

        (getChild(groupPosition, childPosition) as? MoreOptionsChild?)?.let { childProvider ->
            (view.findViewById(R.id.childItem) as VehicleImageButton?)?.apply {
                setTitle(childProvider.title)
                setImage(childProvider.image, childProvider.paddingHorizontal)
            }
            // The listener is set on the whole row, so a tap anywhere in it runs the child's
            // clickEvent.
            view.setOnClickListener(childProvider.clickEvent)
        }
        return view ?: View(context)
    }

    /**
     * A header that is missing from the map gives zero children, so that group expands to nothing.
     */
    override fun getChildrenCount(groupPosition: Int): Int =
        this.listDataChild[this.listDataHeader.get(groupPosition)]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any =
        this.listDataHeader.get(groupPosition)

    override fun getGroupCount(): Int =
        this.listDataHeader.size

    override fun getGroupId(groupPosition: Int): Long =
        groupPosition.toLong()

    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, convertView: View?,
        parent: ViewGroup?
    ): View {
        val headerTitle = getGroup(groupPosition) as String

        var convertView = convertView
        if (convertView == null) {
            val infalInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(
                R.layout.current_bike_rental_more_options_group_item,
                parent,
                false
            )
        }

        val groupView: View? = convertView?.findViewById(R.id.moreOptionsGroupItem)
        groupView?.findViewById<TextView>(R.id.moreOptionsGroupHeader)?.let { header ->
            header.text = headerTitle
        }
        (groupView?.findViewById(R.id.ivGroupIndicator) as ImageView?)?.let { indicator ->
            if (isExpanded) {
                indicator.setBackgroundResource(R.drawable.ic_chevron_up)
            } else {
                indicator.setBackgroundResource(R.drawable.ic_chevron_down)
            }
        }

        return convertView ?: View(context)
    }

    /**
     * The ids are plain positions, so they stay fixed only while the lists do not change.
     */
    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    /**
     * Writes into the map passed to the constructor, under the first header only. If the header
     * list is empty, the index lookup throws.
     */
    fun setChildList(list: List<MoreOptionsChild>) {
        listDataChild[listDataHeader[0]] = list
        notifyDataSetChanged()
    }
}
