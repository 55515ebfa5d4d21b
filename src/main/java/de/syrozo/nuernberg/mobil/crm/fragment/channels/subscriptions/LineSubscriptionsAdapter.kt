/*
 * RecyclerView adapter for line-malfunction mapping groups, narrowed by a group-name query.
 * changeData only stores the full list, and rows change only when filter recomputes the shown
 * subset and notifies. Each row shows the group name and an avatar, sets a click handler and an
 * accessibility description. Image lookup, downloads and clicks are delegated to the Contract,
 * while loading into the view is done by the image loader.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.ItemLineSubscriptionBinding
import de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion.LineMalfunctionMappingGroup
import de.syrozo.nuernberg.mobil.crm.util.extensions.inflate
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader

import java.util.UUID

internal class LineSubscriptionsAdapter(
    private val contract: Contract,
    private val messengerImageLoader: MessengerImageLoader
) : RecyclerView.Adapter<LineSubscriptionsAdapter.VH>() {

    interface Contract {
        fun onItemClick(entry: LineMalfunctionMappingGroup)
        fun requestImage(uuid: UUID, imageView: AppCompatImageView, placeHolder: Int)
        fun getCachedImageUrl(imageId: UUID): String?
    }

    /**
     * Full list from changeData, whereas filteredData is what the adapter counts and binds.
     */
    private var data = emptyList<LineMalfunctionMappingGroup>()
    private var filteredData = emptyList<LineMalfunctionMappingGroup>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(parent)

    override fun getItemCount() =
        filteredData.size

    override fun onBindViewHolder(holder: VH, position: Int) =
        holder.bind(contract, messengerImageLoader, filteredData[position])

    /**
     * Nothing is redrawn here, so call filter afterwards, for example filter(null) to show every
     * entry.
     */
    fun changeData(list: List<LineMalfunctionMappingGroup>) {
        data = list
    }

    fun filter(filter: String?) {
        filteredData = if (filter.isNullOrBlank())
            data
        else
            data.filter { it.group?.name?.contains(filter, true) == true }

        notifyDataSetChanged()
    }

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_line_subscription)) {

        private val binding by lazy { ItemLineSubscriptionBinding.bind(itemView) }
        private val resources by lazy { itemView.resources }

        fun bind(contract: Contract, messengerImageLoader: MessengerImageLoader, entry: LineMalfunctionMappingGroup) {
            binding.run {
                titleTextView.text = entry.group?.name

                // also returns the non-null id, so the elvis branch runs only when the group or
                // its image id is null. A cached URL is loaded and, on error, falls back to a
                // download request. With no cached URL, a download is requested directly.
                entry.group?.imageid?.also { imageid ->
                    val cachedImage = contract.getCachedImageUrl(imageid)
                    if (cachedImage != null) {
                        messengerImageLoader.loadImage(imageid, avatarImageView, cachedImage, onError = {
                            contract.requestImage(imageid, avatarImageView, R.drawable.ic_group_default)
                        }, placeHolder = R.drawable.ic_group_default)
                    } else
                        contract.requestImage(imageid, avatarImageView, R.drawable.ic_group_default)
                } ?: messengerImageLoader.loadLocalImage(avatarImageView, R.drawable.ic_group_default)

                // The listener is set again on every bind, so a recycled holder reports its
                // current entry.
                root.setOnClickListener { contract.onItemClick(entry) }
                root.contentDescription = itemView.context.getString(R.string.talkback_newline_line, entry.group?.name)
            }
        }
    }
}
