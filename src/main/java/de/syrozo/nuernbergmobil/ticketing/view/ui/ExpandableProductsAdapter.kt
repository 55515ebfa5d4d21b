/*
 * Shows ticket groups in an expandable list, with each TicketGroup as a header row and the entries
 * of its ticketsList as the child rows. Assigning products replaces the data and redraws the list,
 * and all counts and lookups read that list directly. Each header takes its title, subtitle and
 * icon from the productInfo of the group's category. Each child shows its product label. Every
 * call inflates a fresh binding and does not reuse convertView.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.appcompat.content.res.AppCompatResources
import de.torvero.common.data.entity.Product
import de.lorrerel.shared.utils.extensions.dpToPx
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.TicketChildItemBinding
import de.syrozo.nuernbergmobil.databinding.TicketGroupItemBinding
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.productInfo

class ExpandableProductsAdapter : BaseExpandableListAdapter() {
    /**
     * Only assigning a new list triggers notifyDataSetChanged. Group and child positions index
     * straight into this list, so an out-of-range position throws.
     */
    var products: List<TicketGroup> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getGroup(groupPosition: Int) = products[groupPosition]

    override fun getGroupCount(): Int = products.size

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val icon = getGroup(groupPosition) as TicketGroup
        val binding =
            TicketGroupItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        binding.root.context.let { context ->
            val productInfo = icon.category.productInfo
            binding.title.text = context.getString(productInfo.title)
            binding.subtitle.text = context.getString(productInfo.subTitle)
            // The arrow's selected state follows isExpanded, so it changes whenever the list
            // redraws the header after an expand or collapse.
            binding.arrow.isSelected = isExpanded
            binding.icon.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    productInfo.icon
                )
            )
        }
        return binding.root
    }

    override fun getChild(groupPosition: Int, childPosition: Int) =
        products[groupPosition].ticketsList[childPosition]

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding =
            TicketChildItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        val product: Product = getChild(groupPosition, childPosition) as Product

        // The label is trimmed, so leading or trailing whitespace from the product data never
        // shows in the row.
        binding.childItm.text = product.label.trim()

        // These three Germany ticket kinds get the link icon at drawable start and no padding. All
        // other products get no icon and are indented by 21 dp, which dpToPx converts and toInt
        // truncates to whole pixels.
        if (product.isPassGermanyTicket || product.isStudentGermanyTicket || product.isAusbildungGermanyTicket) {
            binding.childItm.setPadding(0, 0, 0, 0)
            binding.childItm.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_link,
                0,
                0,
                0
            )
        } else {
            binding.childItm.setPadding(21f.dpToPx.toInt(), 0, 0, 0)
        }

        return binding.root
    }


    override fun getChildrenCount(groupPosition: Int): Int {
        return products[groupPosition].ticketsList.size
    }

    /**
     * Ids are plain positions, so with hasStableIds true an id stays tied to a position. After
     * products is replaced or reordered, the same id names whatever item now sits there.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()
    override fun hasStableIds(): Boolean = true
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
