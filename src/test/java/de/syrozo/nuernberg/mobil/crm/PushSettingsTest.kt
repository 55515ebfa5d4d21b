package de.syrozo.nuernberg.mobil.crm

import de.syrozo.nuernberg.mobil.crm.fragment.channels.chat.ChatViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.push.ChannelPushViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.push.ChannelPushViewModelFactory
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.NotificationsConfigEntry
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class PushSettingsTest {
    private val line = UUID.fromString("a1000000-0000-4000-8000-000000000011")

    private fun freshViewModel(): ChannelPushViewModel = crmGet<ChannelPushViewModelFactory>().create(ChannelPushViewModel::class.java)

    /** A time slot on Mondays is added and saved with push on; a new screen reads it back from the server. */
    @Test
    fun timeSlotsAreSavedAndReadBack() {
        CrmTestEnv.start()
        val edit = freshViewModel()
        var loaded = false
        edit.init(line).observeForever { if (it != null) loaded = true }
        awaitCrm { loaded }
        edit.addEntry()
        edit.init(0, true, line.toString())
        edit.addDay(1)
        edit.addTimeSlot()
        edit.editedEntry.timeSlots[0].start = 7 * 60
        // The "all day" switch is turned off, so the slot applies.
        edit.editedEntry.allDay = false
        assertTrue(edit.isEntryValid)
        edit.save(0)
        edit.enable(true)
        var saved = false
        edit.saveAsync(line).observeForever { saved = true }
        awaitCrm { saved }

        val read = freshViewModel()
        var reloaded = false
        read.init(line).observeForever { if (it != null) reloaded = true }
        awaitCrm { reloaded }
        assertTrue(read.config.isEnabled)
        val entry = read.config.entries.single()
        assertArrayEquals(arrayOf(1), entry.days)
        assertEquals(7 * 60, entry.timeSlots.single().start)
        assertFalse(entry.allDay)
    }

    /** Muting and unmuting a channel is stored on the server and read back. */
    @Test
    fun muteAndUnmuteAreStored() {
        CrmTestEnv.start()
        val chat = crmGet<ChatViewModel>()
        val results = mutableListOf<Boolean?>()
        chat.changeNotificationStatus(line, false).observeForever { results += it }
        awaitCrm { results.size == 1 }
        chat.changeNotificationStatus(line, true).observeForever { results += it }
        awaitCrm { results.size == 2 }
        assertEquals(listOf(false, true), results)

        val read = freshViewModel()
        var reloaded = false
        read.init(line).observeForever { if (it != null) reloaded = true }
        awaitCrm { reloaded }
        assertTrue(read.config.isEnabled)
    }

    /** The rule the save button rests on: an entry needs a day, and unless it is all day, slots that end after they start. */
    @Test
    fun entriesNeedADayAndOrderedSlots() {
        CrmTestEnv.start()
        val edit = freshViewModel()
        edit.editedEntry = NotificationsConfigEntry(allDay = true)
        assertFalse(edit.isEntryValid)
        edit.addDay(3)
        assertTrue(edit.isEntryValid)
        edit.editedEntry.allDay = false
        assertFalse(edit.isEntryValid)
        edit.addTimeSlot()
        assertTrue(edit.isEntryValid)
        edit.editedEntry.timeSlots[0].stop = edit.editedEntry.timeSlots[0].start
        assertFalse(edit.isEntryValid)
        edit.removeDay(3)
        edit.editedEntry.allDay = true
        assertFalse(edit.isEntryValid)
    }
}
