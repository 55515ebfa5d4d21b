/*
 * Drives the messenger part of the app under Robolectric against the environment that CrmTestEnv
 * starts. One test calls ChannelsViewModel and the menu from FlavourDependentConfiguration
 * directly. The others launch MessengerHostActivity and click real views, idling the main looper
 * and waiting on conditions with awaitCrm. CrmTestEnv.requests counts the requests the stub
 * received by path, which shows which server calls a step made.
 */
package de.syrozo.nuernberg.mobil.crm

import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelDelegate
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelOptionsBottomSheetFragmentDialog
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsFragment
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsViewModel
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.imageview.ShapeableImageView
import de.syrozo.nuernberg.mobil.crm.dialog.ImageZoomDialog
import de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed.NewsfeedFragment
import de.syrozo.nuernberg.mobil.crm.internal.backend.ChannelsAPI
import de.syrozo.nuernberg.mobil.crm.model.backend.MembershipGroupRequest
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelListTest {

    /**
     * Takes the adapter list from the latest channel state, keeps only channel rows and returns
     * their groups; the result is empty while no state has been posted.
     */
    private fun ChannelsViewModel.groups(): List<GroupResponse> =
        channelStateStream().value?.groupData?.adapterList.orEmpty().mapNotNull { (it as? ChannelDelegate.ChannelData)?.entry }

    /** The menu offers six channel kinds; "service chat" creates and joins the user's chat, which the list then shows; leaving removes it. */
    @Test
    fun serviceChatIsJoinedFromTheMenuAndLeftAgain() {
        CrmTestEnv.start()
        val viewModel = crmGet<ChannelsViewModel>()
        val chatGroups = mutableListOf<GroupResponse?>()
        // observeForever records every emission, nulls included, so later waits count the non-null
        // entries.
        viewModel.chatGroupStream().observeForever { chatGroups += it }
        val menu = crmGet<FlavourDependentConfiguration>().getExpandableMenuList(ChannelsFragment(), viewModel)
        assertEquals(
            listOf(R.string.menu_channel_channels, R.string.menu_channel_lines, R.string.menu_channel_lifts,
                R.string.menu_channel_defect_report, R.string.menu_channel_dialog, R.string.menu_channel_feedback),
            menu.map { it.title }
        )

        // Counts create requests before the click, so the check below sees only the one this click
        // makes, whatever earlier tests sent.
        val creates = CrmTestEnv.requests("/api/crm/feed/group/create/v1").size
        menu.single { it.title == R.string.menu_channel_dialog }.onItemClicked()
        awaitCrm { chatGroups.filterNotNull().isNotEmpty() }
        val chat = chatGroups.filterNotNull().single()
        assertEquals(GroupType.service, chat.type)
        assertEquals(creates + 1, CrmTestEnv.requests("/api/crm/feed/group/create/v1").size)

        // Reloads the channel list, so the new chat must appear there as a group the user is a
        // member of.
        viewModel.loadChannels(false)
        awaitCrm { viewModel.groups().any { it.id == chat.id && it.isMember == true } }

        // A second request finds the existing chat instead of creating another.
        menu.single { it.title == R.string.menu_channel_dialog }.onItemClicked()
        // The second click emits the chat again as a second non-null entry; the same id and an
        // unchanged create count show no new chat was made.
        awaitCrm { chatGroups.filterNotNull().size == 2 }
        assertEquals(chat.id, chatGroups.filterNotNull().last().id)
        assertEquals(creates + 1, CrmTestEnv.requests("/api/crm/feed/group/create/v1").size)

        viewModel.leaveChannel(viewModel.groups().single { it.id == chat.id })
        awaitCrm { viewModel.groups().none { it.id == chat.id } }
        assertTrue(CrmTestEnv.requests("/api/crm/feed/group/leave/v1").isNotEmpty())
    }

    /**
     * Lists a view followed by all its descendants, depth first.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() }?.toList().orEmpty())
    private fun View.withText(text: String) = all().firstOrNull { (it as? TextView)?.text?.toString() == text }

    /** On screen: the list shows the joined news channel, which opens its newsfeed; a link opens in the browser, a post's text is copied from its menu and a picture zooms from its menu. */
    @Test
    fun theChannelScreenOpensTheNewsfeedWhereLinksOpenTextIsCopiedAndAPictureZooms() {
        CrmTestEnv.start()
        runBlocking { crmGet<ChannelsAPI>().joinGroup(MembershipGroupRequest(UUID.fromString("a1000000-0000-4000-8000-000000000001"))) }
        val activity = MessengerHostActivity.launch()
        // Runs 100 ms of main-looper time so pending UI work completes, then returns the current
        // fragment's view; every wait calls it to move the screen along.
        fun screen(): View? { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return activity.current?.view }
        awaitCrm { activity.current is ChannelsFragment && screen()?.withText("News") != null }

        (screen()!!.withText("News")!!.parent as View).performClick()
        awaitCrm { activity.current is NewsfeedFragment && screen()?.withText("Zum Fahrplan") != null }
        screen()!!.withText("Zum Fahrplan")!!.performClick()
        // nextStartedActivity is the intent the activity tried to start; a link opens as
        // ACTION_VIEW with its URL as data.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.vag.de/fahrplan", browser.dataString)

        fun chooseFirstInMenu() {
            screen()
            // The popup menu is a separate window, outside the fragment's view tree; the last
            // entry of WindowManagerGlobal's private mViews, read by reflection, is taken as that
            // window. Its single ListView holds the items, and clicking position 0 picks the
            // first.
            val popup = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").last()
            val menu = popup.all().filterIsInstance<ListView>().single()
            menu.performItemClick(menu, 0, menu.adapter.getItemId(0))
        }
        screen()!!.withText("Neuer Fahrplan")!!.performLongClick()
        chooseFirstInMenu()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // The copied text is the post's title and body joined by a blank line.
        assertEquals("Neuer Fahrplan\n\nAb Montag gilt der neue Fahrplan.", clipboard.primaryClip!!.getItemAt(0).text)

        // Once loaded, the other post's picture offers its menu, whose Ansehen zooms it with the sender's name.
        fun picture() = screen()?.all()?.filterIsInstance<ShapeableImageView>()?.singleOrNull()
        // Looks for the page's single ShapeableImageView; the wait ends only when exactly one is
        // shown and it accepts long clicks.
        awaitCrm { picture()?.hasOnLongClickListeners() == true }
        picture()!!.performLongClick()
        chooseFirstInMenu()
        // The zoom dialog is looked up among the nav host's child fragments, where it is found.
        fun zoom() = activity.navHost.childFragmentManager.fragments.filterIsInstance<ImageZoomDialog>().singleOrNull()?.view
        awaitCrm { screen(); zoom()?.withText("VAG Redaktion") != null }
    }

    /** A channel's options sheet, open as the screen turns (the activity is made anew), closes; the new list offers it again. */
    @Test
    fun aChannelsOptionsSheetClosesWhenTheScreenTurns() {
        CrmTestEnv.start()
        runBlocking { crmGet<ChannelsAPI>().joinGroup(MembershipGroupRequest(UUID.fromString("a1000000-0000-4000-8000-000000000001"))) }
        // The Robolectric controller is read from the shadow's private field, so the test can
        // recreate the activity later.
        val controller = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(MessengerHostActivity.launch()), "controller")
        // Reaches the ChannelsFragment as the primary navigation fragment inside the activity's
        // primary navigation fragment. It is evaluated afresh on each call, so after recreate it
        // follows the new instances.
        fun channels() = (controller.get() as MessengerHostActivity).supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? ChannelsFragment
        fun sheets() = channels()?.childFragmentManager?.fragments.orEmpty().filterIsInstance<ChannelOptionsBottomSheetFragmentDialog>()
        awaitCrm { channels()?.view?.withText("News") != null }
        channels()!!.requireView().findViewById<View>(R.id.moreButton).performClick()
        awaitCrm { sheets().any { it.isResumed } }

        // recreate destroys and rebuilds the activity; the new fragment must then hold no options
        // sheet, and the more button must open one again.
        controller.recreate()
        awaitCrm { channels()?.view?.withText("News") != null }
        assertEquals(listOf<ChannelOptionsBottomSheetFragmentDialog>(), sheets())
        channels()!!.requireView().findViewById<View>(R.id.moreButton).performClick()
        awaitCrm { sheets().any { it.isResumed } }
    }
}
