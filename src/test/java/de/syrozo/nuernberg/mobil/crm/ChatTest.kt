package de.syrozo.nuernberg.mobil.crm

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsFragment
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsFragmentDirections
import de.syrozo.nuernberg.mobil.crm.fragment.channels.chat.ChatFragment
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.chat.ChatViewModel
import de.syrozo.nuernberg.mobil.crm.model.backend.AbsenceNote
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private fun joinedChat(type: GroupType): GroupResponse {
        val channels = crmGet<ChannelsViewModel>()
        var group: GroupResponse? = null
        channels.chatGroupStream().observeForever { if (it != null) group = it }
        channels.findAndJoinChatChannel(type)
        awaitCrm { group != null }
        return group!!
    }

    /** In the feedback chat a message is sent and loaded back, an image goes up through the signed URL, and the chat is left. */
    @Test
    fun messageAndImageAreSentAndTheChatIsLeft() {
        CrmTestEnv.start()
        val group = joinedChat(GroupType.feedback)
        val chat = crmGet<ChatViewModel>()
        val lists = mutableListOf<List<ContentResponse>>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { chat.chatStream().collect { lists += it } }
        chat.init(group, false)
        // Sending needs the loaded chat, as the disabled send button ensures on screen.
        awaitCrm { lists.isNotEmpty() }

        chat.createMessage(group.id, "Hallo VAG")
        awaitCrm { lists.lastOrNull()?.any { it.creatorid.toString() == USER && it.parts.first().value == "Hallo VAG" && it.id.toString() != "00000000-0000-0000-0000-000000000000" } == true }

        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        chat.uploadImage(group.id, ByteArrayInputStream(png), "Foto")
        // The placeholder (nil image id) is replaced by the stored post once the upload is acknowledged.
        val nil = "00000000-0000-0000-0000-000000000000"
        awaitCrm { lists.lastOrNull()?.any { post -> post.parts.map { it.type } == listOf("image", "text") && post.parts[0].imageId.toString() != nil } == true }
        val imageId = lists.last().first { it.parts[0].type == "image" && it.parts[0].imageId.toString() != nil }.parts[0].imageId.toString()
        val put = synchronized(CrmTestEnv.server.received) { CrmTestEnv.server.received.single { it.method == "PUT" && it.path == "/blob/$imageId" } }
        assertTrue(put.bytes.contentEquals(png))
        assertTrue(CrmTestEnv.requests("/api/crm/storage/file/acknowledgeupload/v1").any { it.body.contains(imageId) })
        scope.cancel()

        var left: Unit? = null
        chat.leaveChannel(group).observeForever { left = it }
        awaitCrm { left != null }
        assertTrue(!chat.isUserSubscribed(group.id) || CrmTestEnv.requests("/api/crm/feed/group/leave/v1").isNotEmpty())
    }

    /** The service chat shows the service team's absence note; the feedback chat's note is off. */
    @Test
    fun absenceNoteFollowsTheGroupType() {
        CrmTestEnv.start()
        val chat = crmGet<ChatViewModel>()
        var service: AbsenceNote? = null
        var feedback: AbsenceNote? = null
        chat.getAbsenceNote(GroupType.service).observeForever { service = it }
        chat.getAbsenceNote(GroupType.feedback).observeForever { feedback = it }
        awaitCrm { service != null && feedback != null }
        assertEquals("Unser Service-Team ist ab 8 Uhr wieder erreichbar.", service!!.text)
        assertTrue(service!!.isEnabled)
        assertTrue(!feedback!!.isEnabled)
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() }?.toList().orEmpty())

    /** The texts of the chat's list on this page. */
    private fun View.texts(): List<String> = findViewById<View>(R.id.recyclerView)?.all().orEmpty().mapNotNull { (it as? TextView)?.text?.toString() }

    /** The current page, after the main looper has run 100 ms. */
    private fun MessengerHostActivity.screen(): View? { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return current?.view }

    /** The chat of [group], opened from the channel list as the app does, once [ready] holds for its page. */
    private fun openChat(group: GroupResponse, ready: (View) -> Boolean): MessengerHostActivity {
        val activity = MessengerHostActivity.launch()
        awaitCrm { activity.current is ChannelsFragment }
        activity.navHost.navController.navigate(ChannelsFragmentDirections.actionChannelsFragmentToChatFragment(group))
        awaitCrm { activity.current is ChatFragment && activity.screen()?.let(ready) == true }
        return activity
    }

    /** On screen: the chat's field and send button lie on the page below its list; a message typed and sent shows in the list. */
    @Test
    fun aMessageTypedInTheChatIsSentAndShown() {
        CrmTestEnv.start()
        val group = joinedChat(GroupType.feedback)
        val activity = openChat(group) { it.findViewById<View>(R.id.textInputEditText)?.isEnabled == true }
        val chat = activity.screen()!!
        val field = chat.findViewById<EditText>(R.id.textInputEditText)
        val send = chat.findViewById<View>(R.id.sendButton)
        assertTrue(listOf(field, send).all { it.getGlobalVisibleRect(Rect()) })
        // The empty chat has nothing to scroll down to: its jump-down button hides.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.scrollFab).visibility)

        field.setText("Hallo Service")
        awaitCrm { activity.screen(); send.isEnabled }
        send.performClick()
        awaitCrm { "Hallo Service" in activity.screen()!!.texts() }
    }

    /** On screen: a new defect report opens with the service's question, whose input shows; the report typed there is sent and shown. */
    @Test
    fun aDefectReportIsTypedIntoTheInputItsFirstQuestionAsksFor() {
        CrmTestEnv.start()
        val group = joinedChat(GroupType.defectreport)
        val activity = openChat(group) { it.texts().isNotEmpty() }
        val chat = activity.screen()!!
        val field = chat.findViewById<EditText>(R.id.textInputEditText)
        val send = chat.findViewById<View>(R.id.sendButton)
        // The question asks for text with a picture: the field, the attach and the send button show.
        awaitCrm { activity.screen(); field.isEnabled && listOf(field, send, chat.findViewById(R.id.imageUploadView)).all { it.isShown } }

        field.setText("Sitzbank am Plärrer zerkratzt")
        awaitCrm { activity.screen(); send.isEnabled }
        send.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        awaitCrm { "Sitzbank am Plärrer zerkratzt" in activity.screen()!!.texts() }
        // Left again, so a later test of this JVM finds the user without a defect report.
        var left: Unit? = null
        crmGet<ChatViewModel>().leaveChannel(group).observeForever { left = it }
        awaitCrm { left != null }
    }
}
