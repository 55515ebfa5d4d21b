/*
 * Binds a chat header row that shows a message creator's name, creation date and avatar, in either
 * the self layout or the other-user layout. bind picks the generated binding that matches isSelf
 * and hands its date, name and image views to setupUserView. setupUserView formats the date with
 * the default locale and resolves the name through the adapter contract. When the flavour
 * configuration enables avatars, it shows a default drawable, then either loads a cached avatar
 * URL or asks the contract to fetch one. The layout passed to the constructor must fit the binding
 * that isSelf selects, because bind binds itemView directly.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat.viewholder

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.ItemChatOtherBinding
import de.syrozo.nuernberg.mobil.crm.databinding.ItemChatSelfBinding
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.fragment.channels.chat.ChatAdapter
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.util.extensions.formatMessageDate
import de.syrozo.nuernberg.mobil.crm.util.extensions.klockLocale
import de.syrozo.nuernberg.mobil.crm.util.extensions.inflate
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader

import java.util.Locale

/**
 * Viewholder displaying the creator of a message as well as the date
 */
class ChatUserViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    private val contract: ChatAdapter.Contract,
    private val messengerImageLoader: MessengerImageLoader,
    private val flavourDependentConfiguration: FlavourDependentConfiguration,
    private val group: GroupResponse
) : RecyclerView.ViewHolder(parent.inflate(layout)) {

    /**
     * Read lazily from the inflated row so that setupUserView can resolve strings and drawables.
     */
    private val context: Context by lazy {
        itemView.context
    }

    fun bind(chatMessageHeader: ChatAdapter.ChatItem.ChatMessageHeader, isSelf: Boolean) {
        // The if yields a common binding supertype, so the is-checks below exist only to
        // smart-cast to the matching generated class.
        val binding = if (isSelf) {
            ItemChatSelfBinding.bind(itemView)
        } else {
            ItemChatOtherBinding.bind(itemView)
        }

        if (isSelf) {
            if (binding is ItemChatSelfBinding) {
                setupUserView(
                    binding.dateTextView,
                    binding.nameTextView,
                    binding.imageView,
                    chatMessageHeader,
                    isSelf
                )
            }
        } else {
            if (binding is ItemChatOtherBinding) {
                setupUserView(
                    binding.dateTextView,
                    binding.nameTextView,
                    binding.imageView,
                    chatMessageHeader,
                    isSelf
                )
            }
        }
    }

    /**
     * Fills the three views of either layout, so both binding classes share one code path.
     */
    private fun setupUserView(
        dateTextView: TextView,
        nameTextView: TextView,
        imageView: AppCompatImageView,
        entry: ChatAdapter.ChatItem.ChatMessageHeader,
        isSelf: Boolean
    ) {
        val messageDate = entry.contentResponse.created
        dateTextView.text = messageDate.formatMessageDate(context, Locale.getDefault().klockLocale)

        if (isSelf) {
            nameTextView.text = context.getText(R.string.chat_self)
        } else {
            // For other users the contract's name is used, falling back to the creator id as text
            // when it returns null; the result is trimmed either way.
            nameTextView.text = (
                contract.getUserName(entry.contentResponse.creatorid)
                    ?: entry.contentResponse.creatorid.toString()
                ).trim()
        }
        // When avatars are disabled, imageView is left as it was.
        if (flavourDependentConfiguration.messageSenderAvatarAvailable) {
            val defaultImageRes = if (isSelf) {
                R.drawable.ic_feedback_avatar_me
            } else {
                // Other users get a generic avatar, except in defect-report groups, which use the
                // onboarding image.
                when {
                    group.type == GroupType.defectreport -> {
                        R.drawable.defect_report_onboarding_image
                    }
                    else -> R.drawable.ic_feedback_avatar
                }
            }
            // Setting the default first replaces any image left on this view before the avatar
            // loads.
            imageView.setImageDrawable(
                ContextCompat.getDrawable(context, defaultImageRes)
            )

            val cachedImageUrl = contract.getCachedImageUrl(entry.contentResponse.creatorid)
            // Without a cached URL, the contract fetches the avatar. A 403 on the cached URL falls
            // back to that same contract request with the same placeholder.
            if (cachedImageUrl == null) {
                contract.requestAvatar(
                    entry.contentResponse.creatorid,
                    imageView,
                    placeHolder = defaultImageRes
                )
            } else {
                messengerImageLoader.loadImage(
                    id = entry.contentResponse.creatorid,
                    imageView = imageView,
                    url = cachedImageUrl,
                    on403ErrorRetry = {
                        contract.requestAvatar(
                            entry.contentResponse.creatorid,
                            imageView,
                            placeHolder = defaultImageRes
                        )
                    },
                    placeHolder = defaultImageRes
                )
            }
        }
    }
}
