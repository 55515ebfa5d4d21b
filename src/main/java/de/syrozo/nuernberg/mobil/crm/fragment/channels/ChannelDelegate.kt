/*
 * Renders one channel row of an adapter-delegates list from a GroupResponse. The row shows an
 * avatar, name, last-message date and summary, an unseen badge, a bell, swipe action buttons and
 * an accessibility description. create builds a view-binding delegate whose bind block reads
 * ChannelData.entry. It asks the Listener for seen counts and image URLs, and reports clicks back
 * to it. generateDescription chooses the summary text for each channel type, using the message
 * parts first and the group preview as a fallback.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.ItemChannelEntryBinding
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartType
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.model.backend.Previewtypes
import de.syrozo.nuernberg.mobil.crm.util.extensions.format
import de.syrozo.nuernberg.mobil.crm.util.extensions.getChannelName
import de.syrozo.nuernberg.mobil.crm.util.extensions.klockLocale
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import timber.log.Timber
import java.util.Locale
import java.util.UUID

object ChannelDelegate {

    /**
     * The bind block runs each time a row is bound, including reused rows. Every view property it
     * touches is therefore set on each path, so no state from a previous channel carries over.
     */
    fun create(listener: Listener, messengerImageLoader: MessengerImageLoader, flavourDependentConfiguration: FlavourDependentConfiguration): AdapterDelegate<List<AdapterData<*>>> = adapterDelegateViewBinding<ChannelData, AdapterData<*>, ItemChannelEntryBinding>(
            { layoutInflater, root ->
                ItemChannelEntryBinding.inflate(layoutInflater, root, false)
            }
    ) {
        bind {
            val entry = item.entry
            val binding: ItemChannelEntryBinding = binding
            val channelName = context.getChannelName(entry)

            // reset the item row
            binding.root.close(true)

            // set the avatar/icon
            when (entry.type) {
                // The fixed channel types (service, feedback, defect report) use bundled
                // drawables. Service and feedback drawables come from the flavour configuration,
                // so they can differ per build flavour.
                GroupType.service -> {
                    messengerImageLoader.loadLocalImage(binding.avatarImageView, flavourDependentConfiguration.serviceChannelDrawable)
                }
                GroupType.feedback -> {
                    messengerImageLoader.loadLocalImage(binding.avatarImageView, flavourDependentConfiguration.feedbackChannelDrawable)
                }
                GroupType.defectreport -> {
                    messengerImageLoader.loadLocalImage(binding.avatarImageView, R.drawable.channel_defectreport)
                }
                else -> {
                    // All other types load a remote image by UUID. The listener's cache is checked
                    // first, so an already-known URL is loaded directly without another request.
                    val iconUUID = entry.imageId
                    if (iconUUID != null) {
                        // get url for uuid from cache
                        val url = listener.getCachedImageUrl(iconUUID)

                        // url uncached
                        if (url == null) {
                            // No cached URL, so the listener must fetch the image and fill the
                            // view. The default group icon stays as the placeholder meanwhile.
                            listener.requestImage(iconUUID, binding.avatarImageView, R.drawable.ic_group_default)
                            // url cached
                        } else {
                            // A 403 while loading the cached URL hands the same UUID back to
                            // listener.requestImage. A fresh request is made instead of leaving
                            // the placeholder.
                            messengerImageLoader.loadImage(iconUUID, binding.avatarImageView, url, placeHolder = R.drawable.ic_group_default, on403ErrorRetry = {
                                listener.requestImage(iconUUID, binding.avatarImageView, R.drawable.ic_group_default)
                            })
                        }
                    }
                    // no uuid -> set default image
                    else {
                        messengerImageLoader.loadLocalImage(binding.avatarImageView, R.drawable.ic_group_default)
                    }
                }
            }

            // set channel name
            binding.nameTextView.text = channelName

            // set date and message content description
            val lastContent = entry.lastContent
            // This and the next check are exclusive null tests. Each sets visibility, text,
            // typeface and colour, so a reused row never keeps the italic style or hidden date of
            // its previous binding.
            if (lastContent != null) {
                binding.dateTextView.visibility = View.VISIBLE
                binding.dateTextView.text = lastContent.created.format(context, Locale.getDefault().klockLocale)

                // generateDescription can return null. The row then shows no summary text.
                binding.descriptionTextView.text = generateDescription(lastContent.parts, entry)
                binding.descriptionTextView.setTypeface(flavourDependentConfiguration.getTypeFace(context), Typeface.NORMAL)
                binding.descriptionTextView.setTextColor(ContextCompat.getColor(context, R.color.messenger_text_tertiary))
            }
            // set empty content description
            if (lastContent == null) {
                binding.dateTextView.visibility = View.GONE

                binding.descriptionTextView.text = context.getString(R.string.channel_empty_content_description)
                // Italic is derived from the current typeface. It only stays in effect until the
                // row is bound with content, where the configured typeface is reset to NORMAL.
                binding.descriptionTextView.setTypeface(binding.descriptionTextView.typeface, Typeface.ITALIC)
                binding.descriptionTextView.setTextColor(ContextCompat.getColor(context, R.color.messenger_text_tertiary))
            }

            // set more button
            binding.moreButton.children.forEach { it.isClickable = false; it.isFocusable = false }
            // The linemalfunction type gets its own talkback wording. Every other type uses the
            // generic text with the channel name inserted.
            binding.moreButton.contentDescription = when (entry.type) {
                GroupType.linemalfunction -> context.getString(R.string.talkback_channels_line_more, channelName)
                else -> context.getString(R.string.talkback_channels_more, channelName)

            }
            // The swipe row is closed before the listener is told, so the menu opens from a
            // settled row.
            binding.moreButton.setOnClickListener {
                binding.root.close(true)
                listener.onMoreClick(entry)
            }

            binding.abandonButton.setOnClickListener { listener.onAbandonClick(entry) }
            // Child views are made non-clickable and non-focusable, so taps and accessibility
            // focus land on the button itself.
            binding.abandonButton.children.forEach {
                it.isClickable = false; it.isFocusable = false
            }
            binding.abandonButton.contentDescription = when (entry.type) {
                GroupType.linemalfunction -> context.getString(R.string.talkback_channels_line_abandon, channelName)
                else -> context.getString(R.string.talkback_channels_abandon, channelName)
            }

            // set item click and more button visibility
            binding.itemContainer.setOnClickListener { listener.onClick(entry) }
            // The more button needs both push notifications enabled in the flavour configuration
            // and one of these six channel types. Otherwise it is removed from layout.
            binding.moreButton.setVisibility(if (flavourDependentConfiguration.isPushNotificationEnabled && when (entry.type) {
                        GroupType.feedback, GroupType.service, GroupType.broadcast, GroupType.defectreport, GroupType.linemalfunction, GroupType.liftmalfunction -> true
                        else -> false
                    }) View.VISIBLE else View.GONE)

            // set unseen count badge
            val unseenCount = entry.contentCount.minus(listener.getSeenCount(entry.id))
            // unseenCount is contentCount minus the listener's seen count, for example 120 − 15 =
            // 105. A zero or negative result hides the badge.
            binding.badgeTextView.setVisibility(if (unseenCount > 0) View.VISIBLE else View.GONE)
            // This reads the visibility set just above, so it is true exactly when unseenCount >
            // 0. Values above 99, such as 105, are capped to "99+".
            if (binding.badgeTextView.isVisible) {
                if (unseenCount <= 99) {
                    binding.badgeTextView.text = unseenCount.toString()
                } else {
                    binding.badgeTextView.text = "99+"
                }
            }
            // The bell marks channels whose push is disabled for this entry.
            binding.bellImageView.setVisibility(if (!entry.isPushEnabled) View.VISIBLE else View.GONE)

            // set content description overall
            val combinedContentDescription =
                    StringBuilder().also {
                        // Builds the row's spoken description. Line malfunction channels use a
                        // fixed prefix plus the raw name, others use the resolved channel name.
                        // The unseen count is appended only when positive.
                        if (entry.type == GroupType.linemalfunction) {
                            it.append(context.getString(R.string.talkback_channels_line))
                            it.append(" ${entry.name}")
                        } else {
                            it.append(context.getChannelName(entry))
                        }
                        if (unseenCount > 0) {
                            it.append(", $unseenCount ")
                            it.append(context.getString(R.string.talkback_channels_unseen))
                        }
                        // The last message is spoken only when its first part is text. Title-first
                        // or non-text messages add nothing.
                        entry.lastContent?.let { content ->
                            // if first part is text
                            content.parts.firstOrNull()?.let { contentPart ->
                                if (contentPart.type == ContentPartType.Text.value) {
                                    // append text
                                    it.append(", ${context.getString(R.string.talkback_channels_last_message)} ${content.created.format(context, Locale.getDefault().klockLocale)}${", ${contentPart.value}"}")
                                }
                            }
                        }

                    }
            Timber.d("content description for entry ${entry.id}: $combinedContentDescription")

            binding.itemContainer.contentDescription = combinedContentDescription
        }
    }


    /**
     * Malfunction channels summarise by text only. All other types combine title and text.
     */
    internal fun generateDescription(parts: Array<ContentPartRequest>, entry: GroupResponse) =
            when (entry.type) {
                GroupType.linemalfunction, GroupType.liftmalfunction -> {
                    getMalFunctionChannelDescription(parts, entry)
                }
                else -> {
                    getOtherBroadcastChannelsDescription(parts, entry)
                }

            }


    /**
     * Title and text are joined when both are non-empty. A title ending in a single non-word
     * character, e.g. "Delay!" + "Line down", becomes "Delay! Line down". "Delay" + "Line down"
     * becomes "Delay: Line down".
     */
    private fun getOtherBroadcastChannelsDescription(parts: Array<ContentPartRequest>, entry: GroupResponse): String? {

        val title = parts.find { it.type == ContentPartType.Title.value }?.value
        val interference = parts.find { it.type == ContentPartType.Text.value }?.value

        return if (!title.isNullOrEmpty() && !interference.isNullOrEmpty()) {
            val regex = Regex("(\\W)")
            // lastOrNull guards against an empty title. The null check repeats what isNullOrEmpty
            // already ensured.
            if (title != null && title.lastOrNull()?.toString()?.matches(regex) == true) {
                "$title $interference"
            } else {
                "$title: $interference"
            }
        } else if (!title.isNullOrEmpty()) {
            title
        } else if (!interference.isNullOrEmpty()) {
            interference
        } else {
            // With neither title nor text, only the first preview is used. It must be of the
            // standard type with non-null text, otherwise null is returned.
            entry.preview?.firstOrNull()?.let {
                if (it.previewType == Previewtypes.standard && it.text != null) {
                    it.text
                } else {
                    null
                }

            }

        }
    }

    /**
     * The first non-empty Text part wins and any Title part is ignored. An empty text value falls
     * through to the same standard-preview fallback used for other channels.
     */
    private fun getMalFunctionChannelDescription(parts: Array<ContentPartRequest>, entry: GroupResponse) =
            parts.find { it.type == ContentPartType.Text.value }?.value?.takeIf { it.isNotEmpty() }
            // get the text content of the message
            // return message content or preview content if empty
            ?: entry.preview?.firstOrNull()?.let {
                if (it.previewType == Previewtypes.standard && it.text != null) {
                    it.text
                } else {
                    null
                }

            }


    /**
     * List item wrapper. Items count as the same row when both id and name match, so a renamed
     * channel is treated as a different item.
     */
    data class ChannelData(val entry: GroupResponse) : AdapterData<ChannelData> {

        override fun isItemTheSame(data: ChannelData) = entry.id == data.entry.id && entry.name == data.entry.name
    }

    /**
     * Callbacks the host supplies for row actions, seen-count lookup and image URL caching and
     * fetching.
     */
    interface Listener {
        fun onClick(model: GroupResponse)
        fun onMoreClick(model: GroupResponse)
        fun onAbandonClick(model: GroupResponse)
        /**
         * Returns how many messages of the channel were already seen. It is subtracted from
         * contentCount to size the badge.
         */
        fun getSeenCount(entryId: UUID): Int
        fun getCachedImageUrl(imageId: UUID): String?
        fun requestImage(uuid: UUID, imageView: AppCompatImageView, placeHolder: Int)
    }
}
