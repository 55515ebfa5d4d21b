package de.syrozo.nuernberg.mobil.crm

import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsViewModel
import de.syrozo.nuernberg.mobil.crm.internal.sharedprefs.MessengerSharedPrefsHandler
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefectReportOnboardingTest {

    /** Job 4: the first "defect report" shows the onboarding; its start joins the channel, and later requests go straight to it. */
    @Test
    fun onboardingIsShownOnceThenTheChannelIsJoined() {
        CrmTestEnv.start()
        // A fresh install: the onboarding has not been shown (other tests in this JVM may have joined chats).
        crmGet<MessengerSharedPrefsHandler>().clear()
        val viewModel = crmGet<ChannelsViewModel>()
        var onboardings = 0
        val chats = mutableListOf<GroupResponse>()
        viewModel.showDefectReportOnboardingScreenLiveEvent().observeForever { onboardings++ }
        viewModel.chatGroupStream().observeForever { if (it != null) chats += it }

        viewModel.checkDefectReportChannelSubscription()
        awaitCrm { onboardings == 1 }
        assertEquals(0, chats.size)

        // The onboarding's start button hands JOIN_DEFECT_REPORT_CHANNEL back; the channel list then joins.
        viewModel.findAndJoinChatChannel(GroupType.defectreport)
        awaitCrm { chats.size == 1 }
        assertEquals(GroupType.defectreport, chats.single().type)

        viewModel.checkDefectReportChannelSubscription()
        awaitCrm { chats.size == 2 }
        assertEquals(1, onboardings)
        assertEquals(chats[0].id, chats[1].id)
    }
}
