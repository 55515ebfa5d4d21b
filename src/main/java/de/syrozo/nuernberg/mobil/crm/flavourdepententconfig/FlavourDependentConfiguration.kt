/*
 * Declares the per-flavour settings that the channels and chat screens read: resource ids for
 * empty states and channel icons, feature switches, message image corner rounding, group types and
 * the expandable menu. Implementations supply the abstract members, while default bodies give a
 * grey navigation icon background, no typeface and a shared conversion of messages into chat list
 * items.
 */
package de.syrozo.nuernberg.mobil.crm.flavourdepententconfig

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.lorrerel.shared.compose.theme.Grey
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsFragment
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ExpandableMenuItem
import de.syrozo.nuernberg.mobil.crm.fragment.channels.chat.ChatAdapter.ChatItem
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType

interface FlavourDependentConfiguration {
    @get:StringRes
    val emptyNewsFeedDescriptionStringResId: Int

    @get:StringRes
    val emptyChannelsScreenDescriptionStringResId: Int

    @get:StringRes
    val emptyChatScreenDescriptionStringResId: Int

    @get:DrawableRes
    val serviceChannelDrawable: Int

    @get:DrawableRes
    val feedbackChannelDrawable: Int

    val isPushNotificationEnabled: Boolean

    @Composable
    fun getDefectReportOnboardingScreenNavigationIconBackgroundColor(): Color {
        return Grey
    }

    /**
     * The default returns null, so no typeface is supplied unless an implementation overrides
     * this.
     */
    fun getTypeFace(context: Context): Typeface? {
        return null
    }

    fun shouldMessageImageTopLeftCornerBeRounded(itemIndex: Int, isCustomer: Boolean): Boolean

    fun shouldMessageImageBottomCornerBeRounded(itemIndex: Int, itemsSize: Int): Boolean

    val messageSenderAvatarAvailable: Boolean

    fun shouldMessageImageTopRightCornerBeRounded(itemIndex: Int, isCustomer: Boolean): Boolean

    val availableGroupTypes: List<GroupType>

    fun getExpandableMenuList(fragment: ChannelsFragment, viewModel : ChannelsViewModel): List<ExpandableMenuItem>

    /**
     * Builds the chat items: a message item for each message, a header where the sender
     * or the day changes, and a new-line marker after the message at [newIndex].
     */
    fun createChatData(messages: List<ContentResponse>, newIndex: Int) : List<ChatItem>{
        val chatData = mutableListOf<ChatItem>()
        // Each message is followed by its own header only when it starts a run, so a run of
        // same-sender, same-day messages yields one header; the message at the last index always
        // gets one.
        messages.forEachIndexed { index, currentMessage ->
            chatData.add(ChatItem.ChatMessage(contentResponse = currentMessage))
            //if first message add header
            if(index == messages.size - 1){
                chatData.add(ChatItem.ChatMessageHeader(contentResponse = currentMessage))
            }
            else{
                val currentMessageDate = currentMessage.created
                val nextMessageDate = messages[index + 1].created
                //add header if different day than previous or a different sender
                if(currentMessage.creatorid != messages[index + 1].creatorid) {
                    chatData.add(ChatItem.ChatMessageHeader(contentResponse = currentMessage))
                }
                else if(currentMessageDate.dayOfYear != nextMessageDate.dayOfYear || currentMessageDate.year != nextMessageDate.year) {
                    chatData.add(ChatItem.ChatMessageHeader(contentResponse = currentMessage))
                }
            }
            // The marker follows this message's header if one was added; a newIndex outside the
            // list, such as -1, adds no marker.
            if(index == newIndex){
                chatData.add(ChatItem.ChatNewLine)
            }
        }
        return chatData
    }
}
