/*
 * Feeds an expandable list with two fixed groups: group 0 lists favorite purchase options and
 * group 1 is a voucher header. Assigning favorites replaces the list and calls
 * notifyDataSetChanged, so the list view asks again for counts and views. getChildrenCount,
 * getChild and getChildView share one layout rule: group 1, and group 0 when there are no
 * favorites, each get a single placeholder child.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import de.torvero.common.data.entity.PurchaseOption
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.FavoriteEmptyViewBinding
import de.syrozo.nuernbergmobil.databinding.FavoriteTicketChildItemBinding
import de.syrozo.nuernbergmobil.databinding.TicketGroupItemBinding

class ExpandableFavoritesAdapter : BaseExpandableListAdapter() {

    /**
     * The setter is the only place that notifies the list. Child positions in group 0 index
     * straight into this list.
     */
    var favorites: List<PurchaseOption> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getGroup(groupPosition: Int): Any {
        return favorites[groupPosition]
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = TicketGroupItemBinding.inflate(inflater, parent, false)

        // Group 0 gets the favorites title and icon and an arrow whose selected state follows
        // expansion; group 1 gets the voucher title and icon and no arrow.
        binding.root.context.let { context ->
            binding.title.text = context.getString(
                if (groupPosition == 0) R.string.favorite_tickets else R.string.ticket_voucher
            )
            binding.arrow.isSelected = isExpanded
            binding.arrow.isGone = groupPosition != 0
            binding.subtitle.isGone = true
            binding.icon.setImageDrawable(
                AppCompatResources.getDrawable(
                    context, if (groupPosition == 0) {
                        R.drawable.ic_favorite_product
                    } else {
                        R.drawable.ic_gutschein
                    }
                )
            )
        }

        return binding.root
    }

    /**
     * Nullable because only group 0 holds data children; group 1 always gets null.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): PurchaseOption? {
        return if (groupPosition == 0) favorites[childPosition] else null
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val inflater = LayoutInflater.from(parent?.context)
        // This placeholder covers both group 1 and an empty favorites list, matching the single
        // child that getChildrenCount reports in those cases.
        return if (groupPosition != 0 || favorites.isEmpty()) {
            FavoriteEmptyViewBinding.inflate(inflater, parent, false).root
        } else {
            with(FavoriteTicketChildItemBinding.inflate(inflater, parent, false)) {
                val context = root.context
                // The cast holds because this branch is reached only for group 0 with a non-empty
                // list, where getChild returns an element.
                val favorite = getChild(groupPosition, childPosition) as PurchaseOption
                favoriteName.text = favorite.product.label.trim()
                // Each optional line follows the same pattern: the let block sets the text and
                // yields true, and a null value falls through to false, which hides the view.
                favoriteCity.isVisible = favorite.city?.let { city ->
                    favoriteCity.text =
                        context.getString(R.string.item_ticket_favorite_city, city)
                    true
                } ?: false

                favoritePriceLevel.isVisible = if (favorite.priceLevel != null) {
                    // priceLevel stores an id; the label shown is taken from the first value in
                    // the product's price level parameter with that id.
                    val priceLevelLabel = favorite.product.priceLevelParam?.values?.firstOrNull {
                        it.id == favorite.priceLevel
                    }?.label
                    favoritePriceLevel.text = context.getString(
                        R.string.item_ticket_favorite_price_placeholder,
                        priceLevelLabel
                    )
                    true
                } else {
                    false
                }

                // The start station line shows locality and name, while the end station line below
                // shows only the name.
                favoriteStartStation.isVisible = favorite.startStation?.let { startStation ->
                    favoriteStartStation.text = context.getString(
                        R.string.item_ticket_favorite_start_station,
                        startStation.locality,
                        startStation.name
                    )
                    true
                } ?: false

                favoriteEndStation.isVisible = favorite.endStation?.let { endStation ->
                    favoriteEndStation.text = context.getString(
                        R.string.item_ticket_favorite_end_station,
                        endStation.name
                    )
                    true
                } ?: false

                root
            }
        }
    }

    /**
     * Example: three favorites give 3 children in group 0, an empty list gives 1 (the
     * placeholder), and group 1 always has 1.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return if (groupPosition == 0) {
            if (favorites.isEmpty()) 1 else favorites.size
        } else {
            1
        }
    }

    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    /**
     * Always two groups, favorites and vouchers, whatever the size of the favorites list.
     */
    override fun getGroupCount() = 2

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun hasStableIds() = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true
}
