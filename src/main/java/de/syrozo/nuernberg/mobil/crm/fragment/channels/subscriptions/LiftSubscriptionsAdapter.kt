/*
 * Displays a list of group entries whose names match a search text, each row showing the name and
 * an avatar. The host passes the full list to changeData, then calls filter to pick and display
 * the rows. Each row loads its avatar from a cached URL through the image loader, or asks the
 * Contract to fetch it. Clicks on a row go back through the Contract.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.ItemLineSubscriptionBinding
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.util.extensions.inflate
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import java.util.UUID

class LiftSubscriptionsAdapter(
    private val contract: Contract,
    private val messengerImageLoader: MessengerImageLoader,
) : RecyclerView.Adapter<LiftSubscriptionsAdapter.VH>() {

    /**
     * Full list from changeData; filteredData is the subset the adapter actually shows.
     */
    private var data: List<GroupResponse> = emptyList()
    private var filteredData: List<GroupResponse> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(parent)
    override fun getItemCount() = filteredData.size
    override fun onBindViewHolder(holder: VH, position: Int) =
        holder.bind(contract, messengerImageLoader, filteredData[position])

    /**
     * Only stores the list without notifying, so visible rows update on the next filter call.
     */
    fun changeData(list: List<GroupResponse>) {
        data = list
    }

    fun filter(filter: String?) {
        // Null or blank shows every entry; otherwise the name must contain the text
        // case-insensitively, e.g. "nord" matches "Nordstadt". Entries with a null name never
        // match.
        filteredData = if (filter.isNullOrBlank()) data else data.filter { it.name?.contains(filter, ignoreCase = true) == true }
        notifyDataSetChanged()
    }

    interface Contract {
        fun onItemClick(entry: GroupResponse)
        fun getCachedImageUrl(imageId: UUID): String?
        fun requestImage(uuid: UUID, imageView: AppCompatImageView, placeHolder: Int)
    }

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_line_subscription)) {

        private val binding by lazy { ItemLineSubscriptionBinding.bind(itemView) }

        fun bind(contract: Contract, messengerImageLoader: MessengerImageLoader, entry: GroupResponse) {
            binding.titleTextView.text = entry.name

            val imageId = entry.imageId

            imageId?.let {
                val cachedImageUrl = contract.getCachedImageUrl(it)
                // With no cached URL the Contract fetches the image. A 403 while loading a cached
                // URL falls back to the same request.
                if (cachedImageUrl == null) {
                    contract.requestImage(it, binding.avatarImageView, R.drawable.ic_group_default)
                } else {
                    messengerImageLoader.loadImage(
                        id = it,
                        imageView = binding.avatarImageView,
                        url = cachedImageUrl,
                        on403ErrorRetry = {
                            contract.requestImage(it, binding.avatarImageView, R.drawable.ic_group_default)
                        },
                        placeHolder = R.drawable.ic_group_default,
                    )
                }
            }

            // Without an image id the default group drawable is shown.
            if (imageId == null) {
                messengerImageLoader.loadLocalImage(binding.avatarImageView, R.drawable.ic_group_default)
            }

            binding.root.setOnClickListener { contract.onItemClick(entry) }
            // The row's name is put into the accessibility description.
            binding.root.contentDescription = itemView.context.getString(R.string.talkback_newlift_lift, entry.name)
        }
    }
}
