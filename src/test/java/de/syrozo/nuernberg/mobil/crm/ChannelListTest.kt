package de.syrozo.nuernberg.mobil.crm

import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelDelegate
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsFragment
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsViewModel
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelListTest {

    private fun ChannelsViewModel.groups(): List<GroupResponse> =
        channelStateStream().value?.groupData?.adapterList.orEmpty().mapNotNull { (it as? ChannelDelegate.ChannelData)?.entry }

    /** Job 1: the menu offers six channel kinds; "service chat" creates and joins the user's chat, which the list then shows; leaving removes it. */
    @Test
    fun serviceChatIsJoinedFromTheMenuAndLeftAgain() {
        CrmTestEnv.start()
        val viewModel = crmGet<ChannelsViewModel>()
        val chatGroups = mutableListOf<GroupResponse?>()
        viewModel.chatGroupStream().observeForever { chatGroups += it }
        val menu = crmGet<FlavourDependentConfiguration>().getExpandableMenuList(ChannelsFragment(), viewModel)
        assertEquals(
            listOf(R.string.menu_channel_channels, R.string.menu_channel_lines, R.string.menu_channel_lifts,
                R.string.menu_channel_defect_report, R.string.menu_channel_dialog, R.string.menu_channel_feedback),
            menu.map { it.title }
        )

        val creates = CrmTestEnv.requests("/api/crm/feed/group/create/v1").size
        menu.single { it.title == R.string.menu_channel_dialog }.onItemClicked()
        awaitCrm { chatGroups.filterNotNull().isNotEmpty() }
        val chat = chatGroups.filterNotNull().single()
        assertEquals(GroupType.service, chat.type)
        assertEquals(creates + 1, CrmTestEnv.requests("/api/crm/feed/group/create/v1").size)

        viewModel.loadChannels(false)
        awaitCrm { viewModel.groups().any { it.id == chat.id && it.isMember == true } }

        // A second request finds the existing chat instead of creating another.
        menu.single { it.title == R.string.menu_channel_dialog }.onItemClicked()
        awaitCrm { chatGroups.filterNotNull().size == 2 }
        assertEquals(chat.id, chatGroups.filterNotNull().last().id)
        assertEquals(creates + 1, CrmTestEnv.requests("/api/crm/feed/group/create/v1").size)

        viewModel.leaveChannel(viewModel.groups().single { it.id == chat.id })
        awaitCrm { viewModel.groups().none { it.id == chat.id } }
        assertTrue(CrmTestEnv.requests("/api/crm/feed/group/leave/v1").isNotEmpty())
    }
}
