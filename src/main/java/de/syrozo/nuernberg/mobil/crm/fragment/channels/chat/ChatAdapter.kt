/*
 * Shows a chat conversation in a RecyclerView using a flat item list built by the flavour
 * configuration: message headers that carry user info, follow-up messages and a "new" divider bar.
 * changeData replaces that list and stores the current user id, which decides whether each item
 * uses a self or an other layout. For defect-report groups it also passes the first message's
 * input type to the contract to set up the input area. The view type encodes the sender side, and
 * onBindViewHolder hands that to each holder as a boolean. Contract is the callback surface the
 * adapter and its message holders use.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.fragment.channels.chat.viewholder.ChatMessageViewHolder
import de.syrozo.nuernberg.mobil.crm.fragment.channels.chat.viewholder.ChatNewLineViewHolder
import de.syrozo.nuernberg.mobil.crm.fragment.channels.chat.viewholder.ChatUserViewHolder
import de.syrozo.nuernberg.mobil.crm.model.backend.AttachmentTypeEnum
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.model.backend.InputType
import de.syrozo.nuernberg.mobil.crm.model.backend.SelectOption
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import java.util.UUID

class ChatAdapter(
    private val contract: Contract,
    private val messengerImageLoader: MessengerImageLoader,
    private val flavourDependentConfiguration: FlavourDependentConfiguration,
    private val group: GroupResponse
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Own items take 0 and 1, others 100 and 101, and the divider 200, so "viewType < TYPE_OTHER"
     * marks own items; for example TYPE_SELF_MESSAGE (1) counts as own and TYPE_OTHER_MESSAGE
     * (101) does not.
     */
    companion object {
        private const val TYPE_SELF = 0
        private const val TYPE_SELF_MESSAGE = TYPE_SELF + 1
        private const val TYPE_OTHER = 100
        private const val TYPE_OTHER_MESSAGE = TYPE_OTHER + 1
        private const val TYPE_NEW_BAR = 200
    }

    /**
     * Passed to every ChatUserViewHolder and ChatMessageViewHolder; the adapter itself calls only
     * setInputType, toggleAttachmentType and toggleTextInput.
     */
    interface Contract {

        fun getUserName(creatorId: UUID): String?

        fun onCalendarClick(
            entry: ContentResponse,
            appointment: ContentPartRequest
        )

        fun onDocumentClick(document: ContentPartRequest)
        fun isDocumentDownloading(fileId: UUID): Boolean
        fun onVoucherClick(voucher: ContentPartRequest)
        fun onDocumentLongClick(document: ContentPartRequest)
        fun createMessage(selectedOption: SelectOption)
        fun onTextCopied(text: String)
        fun requestFileName(fileId: UUID)
        fun getFileName(fileId: UUID): String?
        fun requestAvatar(
            creatorId: UUID,
            imageView: AppCompatImageView,
            onStart: (() -> Unit)? = null,
            onSuccess: (() -> Unit)? = null,
            placeHolder: Int
        )

        fun downloadDocument(fileId: UUID)

        fun requestImage(
            uuid: UUID,
            imageView: AppCompatImageView,
            onStart: (() -> Unit)? = null,
            onSuccess: (() -> Unit)? = null,
            onError: ((Throwable?) -> Unit)? = null
        )

        fun getCachedImageUrl(imageId: UUID): String?

        fun openImageDetails(imageId: UUID, entry: ContentResponse)
        fun downloadImage(imageId: UUID)
        fun share(text: String)
        fun share(imageId: UUID)
        fun onClick()
        fun setInputType(inputType: InputType?)
        fun openUrl(path: String)
        fun toggleTextInput(show: Boolean)
        fun toggleAttachmentType(attachmentTypeEnum: AttachmentTypeEnum?)
    }

    /**
     * getItemViewType handles only these three kinds and throws IllegalStateException for any
     * other ChatItem implementation.
     */
    interface ChatItem {
        class ChatMessage(val contentResponse: ContentResponse) : ChatItem
        class ChatMessageHeader(val contentResponse: ContentResponse) : ChatItem
        object ChatNewLine : ChatItem
    }

    /**
     * Compared as a string with creatorid.toString(); while it is null, no item matches, so every
     * item gets an "other" layout.
     */
    private var userId: String? = null
    private var data: List<ChatItem> = mutableListOf()

    fun changeData(
        userId: String?,
        messages: List<ContentResponse>,
        newIndex: Int,
        groupResponse: GroupResponse
    ) {
        this.userId = userId
        // Item order and header grouping come from createChatData, which decides where
        // ChatMessageHeader and ChatNewLine items go based on messages and newIndex.
        data = flavourDependentConfiguration.createChatData(messages, newIndex)
        // The whole list is replaced, so every row is rebound rather than diffed.
        notifyDataSetChanged()

        // Only the first message's inputType drives the input area; with an empty list or no
        // inputType, the input type and attachment type are set to null and text input is hidden.
        if (groupResponse.type == GroupType.defectreport) {
            val newMessage = messages.firstOrNull()
            val inputType = newMessage?.inputType
            contract.setInputType(inputType)
            contract.toggleAttachmentType(inputType?.attachmentType)
            contract.toggleTextInput(inputType != null)
        }
    }

    /**
     * Only ChatMessage items are searched, not headers, and only the first match is refreshed;
     * nothing happens if no part has this fileId.
     */
    fun updateFileName(fileId: UUID) {
        val index = data.indexOfFirst { item ->
            return@indexOfFirst item is ChatItem.ChatMessage && item.contentResponse.parts?.any { it.fileId == fileId } == true
        }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val chatItem = data[position]) {
            is ChatItem.ChatMessage -> if (chatItem.contentResponse.creatorid.toString() == userId) {
                TYPE_SELF_MESSAGE
            } else {
                TYPE_OTHER_MESSAGE
            }
            is ChatItem.ChatMessageHeader -> if (chatItem.contentResponse.creatorid.toString() == userId) {
                TYPE_SELF
            } else {
                TYPE_OTHER
            }
            is ChatItem.ChatNewLine -> TYPE_NEW_BAR
            else -> throw IllegalStateException("Wrong class provided to cache")
        }
    }

    /**
     * Any unlisted viewType, in practice TYPE_OTHER (100), falls to the else branch and gets the
     * other-user header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_SELF ->
                ChatUserViewHolder(
                    parent,
                    R.layout.item_chat_self,
                    contract,
                    messengerImageLoader,
                    flavourDependentConfiguration,
                    group
                )
            TYPE_SELF_MESSAGE ->
                ChatMessageViewHolder(
                    parent,
                    R.layout.item_chat_self_message,
                    contract,
                    messengerImageLoader,
                    flavourDependentConfiguration
                )
            TYPE_OTHER_MESSAGE ->
                ChatMessageViewHolder(
                    parent,
                    R.layout.item_chat_other_message,
                    contract,
                    messengerImageLoader,
                    flavourDependentConfiguration
                )
            TYPE_NEW_BAR -> {
                ChatNewLineViewHolder(parent)
            }
            else ->
                ChatUserViewHolder(
                    parent,
                    R.layout.item_chat_other,
                    contract,
                    messengerImageLoader,
                    flavourDependentConfiguration,
                    group
                )
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        if (holder is ChatMessageViewHolder) {
            // The casts hold because the view type, and therefore the holder class, came from this
            // same item's class in getItemViewType.
            holder.bind(item as ChatItem.ChatMessage, getItemViewType(position) < TYPE_OTHER)
        } else if (holder is ChatUserViewHolder) {
            holder.bind(item as ChatItem.ChatMessageHeader, getItemViewType(position) < TYPE_OTHER)
        } else if (holder is ChatNewLineViewHolder) {
            // No bind needed
        }
    }

    /**
     * Returns the divider's index, or 0 when the list has no ChatNewLine, so scrolling goes to the
     * top.
     */
    fun getNewScrollPosition(): Int {
        var newItem = data.indexOfFirst { item -> item is ChatItem.ChatNewLine }
        if (newItem < 0) {
            newItem = 0
        }
        return newItem
    }

}
