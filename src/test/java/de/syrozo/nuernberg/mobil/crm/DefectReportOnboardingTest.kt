package de.syrozo.nuernberg.mobil.crm

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsFragment
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsFragmentDirections
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.defectreport.DefectReportOnboardingFragment
import de.syrozo.nuernberg.mobil.crm.internal.sharedprefs.MessengerSharedPrefsHandler
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefectReportOnboardingTest {

    /** The first "defect report" shows the onboarding; its start joins the channel, and later requests go straight to it. */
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

    /** On screen: "Los geht's" closes the onboarding sheet, and the channel list goes on to the defect report chat. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theOnboardingsStartOpensTheDefectReportChat() {
        CrmTestEnv.start()
        val activity = MessengerHostActivity.launch()
        val navigation = activity.navHost.navController
        awaitCrm { activity.current is ChannelsFragment }
        // As the channel list does when the onboarding is due.
        navigation.navigate(ChannelsFragmentDirections.actionShowDefectReportOnboardingFragment())
        awaitCrm { activity.navHost.childFragmentManager.fragments.any { it is DefectReportOnboardingFragment && it.view != null } }
        val sheet = activity.navHost.childFragmentManager.fragments.filterIsInstance<DefectReportOnboardingFragment>().single()
        val compose = (sheet.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        compose.measureAndLayoutForTest()
        compose.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Los geht's" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        awaitCrm { navigation.currentDestination?.id == R.id.chatFragment }
    }
}
