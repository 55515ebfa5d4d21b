/*
 * Checks BaseDelegateAdapter with three shared delegates: a title, a space and an unlink button.
 * One test binds a list into a real RecyclerView and reads the rows; another records the observer
 * events when a changed list is submitted, then an equal one; the last asks
 * DefaultAdapterDataDiffCallback directly. The private submit helper waits for each list to be
 * committed, so the later steps see the applied list.
 */
package de.lorrerel.shared.adapterdelegate

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.lorrerel.shared.R
import de.lorrerel.shared.ui.delegates.delegates.SpaceDelegate
import de.lorrerel.shared.ui.delegates.delegates.TitleDelegate
import de.lorrerel.shared.ui.delegates.delegates.UnlinkButtonDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseDelegateAdapterTest {

    /**
     * Registers one delegate per item type; the first test checks that each of the three gets its
     * own view type.
     */
    private class StatusAdapter(listener: UnlinkButtonDelegate.UnlinkButtonDelegateListener) : BaseDelegateAdapter() {
        init {
            delegatesManager.addDelegate(TitleDelegate.create())
            delegatesManager.addDelegate(SpaceDelegate.create())
            delegatesManager.addDelegate(UnlinkButtonDelegate.create(listener))
        }
    }

    /**
     * JUnit builds a new test class instance for every test, so each test gets a fresh activity,
     * adapter and counter.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private var unlinkPresses = 0
    private val adapter = StatusAdapter(object : UnlinkButtonDelegate.UnlinkButtonDelegateListener {
        override fun onDisconnectButtonPressed() {
            unlinkPresses++
        }
    })

    /** Submits [list] and waits until the differ has applied it. */
    private fun submit(list: List<AdapterData<*>>) {
        var committed = false
        // The callback marks the commit; the loop idles the main looper until it has run, for at
        // most 5 s.
        adapter.submitList(list) { committed = true }
        val deadline = System.currentTimeMillis() + 5_000
        while (!committed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assert(committed)
    }

    @Test
    fun delegatesBindTheirItemsInTheList() {
        val recyclerView = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(recyclerView)
        recyclerView.adapter = adapter

        submit(
            listOf(
                TitleDelegate.TitleData(R.string.shared_error_no_internet_title),
                SpaceDelegate.SpaceData(12),
                UnlinkButtonDelegate.UnlinkButtonData(R.string.shared_unlinking_button_text),
            )
        )
        // Without a measure and layout the RecyclerView creates no children and getChildAt returns
        // null.
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1080, 1920)

        assertEquals(3, adapter.itemCount)
        assertEquals(3, setOf(0, 1, 2).map { adapter.getItemViewType(it) }.distinct().size)
        val title = recyclerView.getChildAt(0).requireViewById<TextView>(R.id.bmm_status_title)
        assertEquals(activity.getString(R.string.shared_error_no_internet_title), title.text.toString())
        // The unlink button's row view is the TextView itself, so it is clicked directly.
        val button = recyclerView.getChildAt(2) as TextView
        assertEquals(activity.getString(R.string.shared_unlinking_button_text), button.text.toString())
        button.performClick()
        assertEquals(1, unlinkPresses)
    }

    @Test
    fun diffKeepsSameItemsAndReplacesOthers() {
        val events = mutableListOf<String>()
        submit(
            listOf(
                TitleDelegate.TitleData(R.string.shared_text_ok),
                SpaceDelegate.SpaceData(8),
                UnlinkButtonDelegate.UnlinkButtonData(R.string.shared_text_ok),
            )
        )
        // Registered after the first submit, so the initial insert of three items is not recorded.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                events += "changed $positionStart+$itemCount"
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events += "inserted $positionStart+$itemCount"
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                events += "removed $positionStart+$itemCount"
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                events += "moved $fromPosition>$toPosition"
            }
        })

        // Title and unlink button are the same items with new content; a space of another height is
        // another item.
        submit(
            listOf(
                TitleDelegate.TitleData(R.string.shared_talkback_back),
                SpaceDelegate.SpaceData(16),
                UnlinkButtonDelegate.UnlinkButtonData(R.string.shared_unlinking_button_text),
            )
        )
        // Sorted because only the set of events counts: title and button keep positions 0 and 2
        // with new content, giving "changed 0+1" and "changed 2+1"; space 8 and space 16 are
        // different items, so position 1 is removed and inserted.
        assertEquals(listOf("changed 2+1", "removed 1+1", "inserted 1+1", "changed 0+1").sorted(), events.sorted())

        // Equal content: nothing to update.
        events.clear()
        submit(
            listOf(
                TitleDelegate.TitleData(R.string.shared_talkback_back),
                SpaceDelegate.SpaceData(16),
                UnlinkButtonDelegate.UnlinkButtonData(R.string.shared_unlinking_button_text),
            )
        )
        // An equal list yields no observer events at all.
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun itemsOfAnotherTypeAreNeverTheSameItem() {
        val callback = DefaultAdapterDataDiffCallback()
        val alwaysSame = UnlinkButtonDelegate.UnlinkButtonData(R.string.shared_text_ok)

        // UnlinkButtonData claims every item as the same; the type check comes first.
        assertFalse(callback.areItemsTheSame(TitleDelegate.TitleData(R.string.shared_text_ok), alwaysSame))
        // Same item under UnlinkButtonData's rule, yet different content because the string
        // resources differ.
        assertTrue(callback.areItemsTheSame(UnlinkButtonDelegate.UnlinkButtonData(R.string.shared_talkback_back), alwaysSame))
        assertFalse(callback.areContentsTheSame(UnlinkButtonDelegate.UnlinkButtonData(R.string.shared_talkback_back), alwaysSame))
    }
}
