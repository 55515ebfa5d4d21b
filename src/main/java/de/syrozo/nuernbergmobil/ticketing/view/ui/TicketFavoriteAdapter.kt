/*
 * Shows saved favourite purchase options as clickable list rows. ListAdapter diffs each submitted
 * list with DiffCallback, and onCreateViewHolder makes one holder per row from the inflated item
 * binding. onBindViewHolder then fills the title, price level, start station and product icon. A
 * tapped option is passed back through onClick.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.torvero.common.data.entity.PurchaseOption
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ItemTicketFavoriteBinding
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.getIcon
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.subtitle
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.title

class TicketFavoriteAdapter(private val onClick: (PurchaseOption) -> Unit) :
  ListAdapter<PurchaseOption, TicketFavoriteAdapter.ViewHolder>(DiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    ViewHolder(ItemTicketFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
    val context = root.context
    val item = getItem(position)
    // The listener captures the item bound now, so a recycled row reports its current option
    // rather than an earlier one.
    root.setOnClickListener {
      onClick(item)
    }
    // Title and subtitle are inserted into the placeholder string and the result is parsed as
    // HTML, so markup in the string resource is rendered as styling.
    favoriteTitle.text = HtmlCompat.fromHtml(
      context.getString(
        R.string.my_tickets_item_ticket_title_placeholder,
        item.product.title(),
        item.product.subtitle()
      ),
      HtmlCompat.FROM_HTML_MODE_LEGACY
    )
    favoritePriceLevel.visibility = if (item.priceLevel != null) View.VISIBLE else View.GONE
    // The chosen price level's display label is found by matching its id against the product's
    // price level values. The label is null when the product has no parameter or no matching
    // value.
    val priceLevelLabel = item.priceLevel?.let { priceLevel ->
      item.product.priceLevelParam?.values?.firstOrNull { value -> value.id == priceLevel }?.label
    }
    favoritePriceLevel.text = if (item.priceLevel != null) {
      context.getString(R.string.item_ticket_favorite_price_placeholder, priceLevelLabel)
    } else ""
    favoriteDescription.visibility = if (item.startStation != null) View.VISIBLE else View.GONE
    favoriteDescription.text = context.getString(
      R.string.item_ticket_favorite_description_placeholder,
      item.startStation?.name
    )
    val icon = item.product.getIcon()
    favoriteIcon.visibility = if (icon != null) View.VISIBLE else View.GONE
    icon?.let {
      favoriteIcon.setImageResource(it)
    }
    // The badge and its background use the same icon check, so they appear and vanish together
    // with the icon.
    favoriteBadge.visibility = if (item.product.getIcon() != null) View.VISIBLE else View.GONE
    favoriteBadgeBackground.visibility =
      if (item.product.getIcon() != null) View.VISIBLE else View.GONE
  }

  inner class ViewHolder(
    val binding: ItemTicketFavoriteBinding
  ) : RecyclerView.ViewHolder(binding.root)

  private class DiffCallback : DiffUtil.ItemCallback<PurchaseOption>() {

    /**
     * Identity here is full equality, so an option whose fields change counts as one removal plus
     * one insertion, not an in-place update.
     */
    override fun areItemsTheSame(oldItem: PurchaseOption, newItem: PurchaseOption): Boolean =
      oldItem == newItem

    override fun areContentsTheSame(oldItem: PurchaseOption, newItem: PurchaseOption): Boolean =
      oldItem == newItem

    /**
     * A non-null payload lets the item animator reuse the existing holder for a change instead of
     * cross-fading in a new one.
     */
    override fun getChangePayload(oldItem: PurchaseOption, newItem: PurchaseOption) = Unit
  }
}
