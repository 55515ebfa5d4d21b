/*
 * Shows a list of groups as rows with name, description, avatar and a membership switch, and
 * reports switch changes back through a caller-supplied contract. The adapter keeps the current
 * list, which changeData replaces as a whole before rebinding every row. Each row's bind loads the
 * avatar, sets the switch state quietly, then wires listeners that report later changes and keep
 * the row's spoken description in step.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.ItemSubscriptionBinding
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.util.extensions.inflate
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import java.util.UUID

class ChannelSubscriptionsAdapter(private val contract: Contract, private val messengerImageLoader: MessengerImageLoader) : RecyclerView.Adapter<ChannelSubscriptionsAdapter.VH>() {

    /**
     * Supplied by the host: receives membership changes with a spoken description, gives a cached
     * image URL if one is known, and fetches an image into a view.
     */
    interface Contract {
        fun changeMembership(groupResponse: GroupResponse, to: Boolean, accessibilityText: String)
        fun getCachedImageUrl(imageId: UUID): String?
        fun requestImage(uuid: UUID, imageView: AppCompatImageView, placeHolder: Int)
    }

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_subscription)) {

        /**
         * Bound lazily to itemView, so the lookup happens once per holder and is reused across
         * rebinds.
         */
        private val binding by lazy { ItemSubscriptionBinding.bind(itemView) }

        /**
         * Joins name and description, e.g. "News, Daily updates", and places it in the active or
         * inactive talkback string depending on checked.
         */
        private fun accessibilityText(view: View, entry: GroupResponse, checked: Boolean) = "${entry.name}, ${entry.description}".let {
            if (checked) view.context.getString(R.string.talkback_channel_switch_is_active, it) else view.context.getString(R.string.talkback_channel_switch_is_not_active, it)
        }

        fun bind(contract: Contract, entry: GroupResponse, messengerImageLoader: MessengerImageLoader) {
            val b = binding
            b.titleTextView.text = entry.name
            b.descriptionTextView.text = entry.description
            // A cached URL goes to the loader, which asks the contract again on a 403; without a
            // cached URL the contract is asked directly; with no image id the default drawable is
            // loaded locally.
            entry.imageId?.let { id ->
                contract.getCachedImageUrl(id).let { imageUrl ->
                    if (imageUrl == null) {
                        contract.requestImage(id, b.avatarImageView, R.drawable.ic_group_default)
                    } else {
                        messengerImageLoader.loadImage(
                            id = id,
                            imageView = b.avatarImageView,
                            url = imageUrl,
                            placeHolder = R.drawable.ic_group_default,
                            on403ErrorRetry = {
                                contract.requestImage(id, b.avatarImageView, R.drawable.ic_group_default)
                            }
                        )
                    }
                }
            } ?: messengerImageLoader.loadLocalImage(
                imageView = b.avatarImageView,
                drawableRes = R.drawable.ic_group_default
            )
            b.switchView.run {
                // Detach the listener so setting the initial state doesn't report a membership change
                setOnCheckedChangeListener { _, _ -> }
                // A null isMember shows as not a member.
                isChecked = entry.isMember == true
                // Each change reports the new state and updates the row's content description to
                // match.
                setOnCheckedChangeListener { _, isChecked ->
                    contract.changeMembership(entry, isChecked, accessibilityText(this, entry, isChecked))
                    itemView.contentDescription = accessibilityText(this, entry, isChecked)
                }
            }
            b.root.run {
                setOnClickListener {
                    // Toggling the switch fires its listener, so a tap anywhere on the row also
                    // calls changeMembership.
                    b.switchView.isChecked = !b.switchView.isChecked
                }
                // Read after the switch state is set, so the initial description matches the bound
                // membership.
                contentDescription = accessibilityText(b.root, entry, b.switchView.isChecked)
            }
        }
    }

    private var data = listOf<GroupResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(parent)

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) =
        holder.bind(contract, data[position], messengerImageLoader)

    /**
     * Keeps the given list without copying it and rebinds every row.
     */
    fun changeData(list: List<GroupResponse>) {
        data = list
        notifyDataSetChanged()
    }
}
