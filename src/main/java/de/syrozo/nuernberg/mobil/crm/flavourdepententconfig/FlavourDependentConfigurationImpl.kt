/*
 * Supplies one flavour's settings through the FlavourDependentConfiguration interface: the group
 * types offered, the entries of the channels screen's expandable menu, corner-rounding rules for
 * message images, empty-state strings, channel drawables, a themed colour and a push flag. The
 * subscriptions, lines and lifts menu entries hide the menu through the view model, wait, and then
 * navigate from the fragment. The defect report, dialog and feedback entries hand their work
 * straight to the view model. The corner rules combine an image's position in its list with
 * whether the sender is the customer.
 */
package de.syrozo.nuernberg.mobil.crm.flavourdepententconfig

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import de.lorrerel.shared.compose.getThemedColor
import de.lorrerel.shared.utils.extensions.navigateSafe
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsFragment
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ExpandableMenuItem
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.theme.Grey
import de.syrozo.nuernberg.mobil.crm.theme.GreyDarkMode
import kotlinx.coroutines.delay

class FlavourDependentConfigurationImpl : FlavourDependentConfiguration {

    /**
     * Includes service and feedback, the two types the menu's chat entries join through
     * findAndJoinChatChannel.
     */
    override val availableGroupTypes: List<GroupType> = listOf(
        GroupType.broadcast, GroupType.service, GroupType.feedback, GroupType.linemalfunction,
        GroupType.liftmalfunction, GroupType.defectreport
    )

    override fun getExpandableMenuList(
        fragment: ChannelsFragment,
        viewModel: ChannelsViewModel
    ): List<ExpandableMenuItem> {
        // Entries appear in list order, and each takes a title string, a null second argument, an
        // icon and a click action.
        return listOf(
            ExpandableMenuItem(
                R.string.menu_channel_channels,
                null,
                R.drawable.ic_messenger_subscribe,
                {
                    // The coroutine is bound to the fragment's view lifecycle, so it is cancelled
                    // when the view is destroyed and suspends while the view is below STARTED,
                    // which keeps navigation off a stopped view.
                    fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        viewModel.hideExpandableMenu()
                        // let the menu collapse before navigating
                        delay(250L)
                        fragment.navigateSafe(R.id.action_channelsFragment_showSubscriptions)
                    }
                }
            ),
            ExpandableMenuItem(
                R.string.menu_channel_lines,
                null,
                R.drawable.ic_zap,
                {
                    fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        viewModel.hideExpandableMenu()
                        // Uses the same 250 ms pause as the subscriptions entry, so the menu can
                        // collapse first.
                        delay(250L)
                        fragment.navigateSafe(R.id.actionShowLineSubscriptionsFragment)
                    }
                }
            ),
            ExpandableMenuItem(
                R.string.menu_channel_lifts,
                null,
                R.drawable.ic_elevator_active,
                {
                    fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        viewModel.hideExpandableMenu()
                        delay(250L)
                        fragment.navigateSafe(R.id.actionShowLiftSubscriptionsFragment)
                    }
                }
            ),
            ExpandableMenuItem(
                R.string.menu_channel_defect_report,
                null,
                R.drawable.ic_defect_report,
                { viewModel.checkDefectReportChannelSubscription() }
            ),
            ExpandableMenuItem(
                R.string.menu_channel_dialog,
                null,
                R.drawable.ic_dialog,
                { viewModel.findAndJoinChatChannel(GroupType.service) }
            ),
            ExpandableMenuItem(
                R.string.menu_channel_feedback,
                null,
                R.drawable.ic_feedback,
                { viewModel.findAndJoinChatChannel(GroupType.feedback) }
            )
        )
    }

    override val messageSenderAvatarAvailable = true

    override fun shouldMessageImageTopLeftCornerBeRounded(
        itemIndex: Int,
        isCustomer: Boolean
    ): Boolean {
        // Only the first image of a customer's message gets a rounded top-left corner, so index 0
        // with isCustomer true gives true, and index 1 gives false.
        return itemIndex == 0 && isCustomer
    }

    override fun shouldMessageImageBottomCornerBeRounded(
        itemIndex: Int,
        itemsSize: Int
    ): Boolean {
        // Only the last image is rounded at the bottom, so with itemsSize 3 only index 2 returns
        // true. With itemsSize 0 the target is -1, which no valid index matches.
        return itemIndex == itemsSize - 1
    }

    override fun shouldMessageImageTopRightCornerBeRounded(
        itemIndex: Int,
        isCustomer: Boolean
    ): Boolean {
        // Mirrors the top-left rule for non-customer messages, so index 0 never has both top
        // corners rounded.
        return itemIndex == 0 && !isCustomer
    }

    override val emptyChannelsScreenDescriptionStringResId = R.string.empty_state_channels

    override val emptyNewsFeedDescriptionStringResId = R.string.empty_state_default

    override val emptyChatScreenDescriptionStringResId = R.string.empty_state_default

    override val feedbackChannelDrawable = R.drawable.channel_feedback

    override val serviceChannelDrawable = R.drawable.channel_dialog

    @Composable
    override fun getDefectReportOnboardingScreenNavigationIconBackgroundColor(): Color {
        // Chooses between the dark-mode grey and the regular grey through the shared theme helper,
        // which is why this must be called from a composable.
        return getThemedColor(
            GreyDarkMode,
            Grey
        )
    }

    override val isPushNotificationEnabled: Boolean = true
}
