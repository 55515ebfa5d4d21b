/*
 * Binds the line and lift list adapters to rows from the disruption repository on the test server,
 * and checks what each row shows and which callbacks its taps reach. Each adapter sits in a
 * RecyclerView inside a bare AppCompat activity. Every tap appends a labelled string to one list,
 * so a single equality check proves both which callbacks fired and in what order. tearDown ends
 * the environment's view models and server and clears the server's favourites.
 */
package de.syrozo.nuernbergmobil.disruption

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.syrozo.core.disruption.domain.entity.ElevatorInfo
import de.syrozo.core.disruption.domain.entity.LineInfo
import de.syrozo.nuernbergmobil.databinding.DisruptionElevatorFooterBinding
import de.syrozo.nuernbergmobil.databinding.DisruptionListItemBinding
import de.syrozo.nuernbergmobil.databinding.DisruptionListSwitchBinding
import de.syrozo.nuernbergmobil.databinding.ElevatorListItemBinding
import de.syrozo.nuernbergmobil.disruption.view.ui.ElevatorAdapter
import de.syrozo.nuernbergmobil.disruption.view.ui.LineInfoAdapter
import de.syrozo.nuernbergmobil.disruption.view.ui.data.UiElevatorListInfo
import de.torvero.common.data.entity.TransportType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rows of the line and lift lists: states, bells, disruption notes and the taps they forward. */
@RunWith(RobolectricTestRunner::class)
class DisruptionRowsTest {
    private val env = DisruptionTestEnv()

    @After
    fun tearDown() = env.stop()

    /**
     * The Material theme is set before the recycler and its rows are built, so themed widgets
     * inflate. The 20,000-pixel height lets every row be laid out and get a view holder at once,
     * and settle runs the looper until that layout has happened.
     */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(recycler, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20_000))
        env.settle(50)
        return recycler
    }

    /**
     * Looks up the line adapter's holder at a position and casts its binding to the type the
     * caller names. The cast is unchecked, so a wrong type parameter only fails at the call site.
     */
    private fun <T> RecyclerView.row(position: Int): T {
        @Suppress("UNCHECKED_CAST")
        return (findViewHolderForAdapterPosition(position) as LineInfoAdapter.ViewHolder<*>).binding as T
    }

    @Test
    fun lineRows() {
        val lines = runBlocking { env.disruptionRepository.getLineDisruptions().first() }
        val sBahn = LineInfo(2, "S-Bahn", "S2", TransportType.S_BAHN)
        val taps = mutableListOf<String>()
        val adapter = LineInfoAdapter(
            onAboToggled = { taps += "bell ${it.lineName}" },
            onFavToggled = { taps += "heart ${it.lineName}" },
            onDirectionClicked = { taps += "direction ${it.lineName}" },
            onMissClicked = { taps += "note ${it.messageTitle}" },
            onFavouriteSwitchClicked = { taps += "favourites $it" },
        )
        // Position 0 is the favourites switch, positions 1 to 3 hold the server's first and third
        // lines plus a locally built S-Bahn line, and position 4 is the footer. Each Triple pairs
        // a line with two flags, and the row checks below rely on these positions.
        adapter.data = listOf(LineInfoAdapter.ViewModel.FavoriteSwitch(false)) +
            listOf(Triple(lines[0], true, false), Triple(lines[2], false, true), Triple(sBahn, false, false))
                .map { LineInfoAdapter.ViewModel.Item(it) } +
            LineInfoAdapter.ViewModel.Footer
        val recycler = show(adapter)

        val u1 = recycler.row<DisruptionListItemBinding>(1)
        assertEquals("U-Bahn U1", u1.lineNameFull.text.toString())
        assertEquals("Benachrichtigung aktiv", u1.actionAbo.contentDescription)
        assertEquals("Richtung Langwasser Süd", u1.directionOne.text.toString())
        assertEquals("Richtung Fürth Hardhöhe", u1.directionTwo.text.toString())
        assertEquals(View.VISIBLE, u1.missCardView.visibility)
        // The nested disruption list creates its holders only when it is laid out, so it is
        // measured and laid out by hand before its first note is read.
        val note = u1.disruptionRecyclerView.also { it.measure(0, 0); it.layout(0, 0, 1000, 1000) }
            .findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("U1: Bauarbeiten: bis 20.12.", (note.findViewById<android.widget.TextView>(de.syrozo.nuernbergmobil.R.id.message)).text.toString())

        // Tram 4 has no directions and no disruption; the S-Bahn gets no bell.
        val tram = recycler.row<DisruptionListItemBinding>(2)
        assertEquals(View.GONE, tram.directionOne.visibility)
        assertEquals(View.GONE, tram.missCardView.visibility)
        assertEquals(View.GONE, recycler.row<DisruptionListItemBinding>(3).actionAbo.visibility)

        u1.actionAbo.getImageButton.performClick()
        u1.directionOneRL.performClick()
        tram.actionFav.getImageButton.performClick()
        note.performClick()
        recycler.row<DisruptionListSwitchBinding>(0).favouritesSwitchText.performClick()
        // The list order is the order of the taps above, so a callback wired to the wrong control
        // shows up as a wrong label or a wrong position.
        assertEquals(listOf("bell U1", "direction U1", "heart 4", "note U1: Bauarbeiten", "favourites true"), taps)
    }

    @Test
    fun liftRows() {
        val lifts = runBlocking { env.disruptionRepository.getElevatorDisruptions().first() }
        val taps = mutableListOf<String>()
        // The first callback receives the lift whose bell was tapped; the second is the footer's
        // subscribe action.
        val adapter = ElevatorAdapter({ taps += "bell ${it.station}" }, { taps += "subscribe" })
        // The header is at position 0, the lifts follow from 1, and the footer comes after the
        // last lift. Only the first lift is flagged true, which is why position 1 shows
        // "Benachrichtigung aktiv" and position 2 shows "Benachrichtigung aus".
        adapter.data = listOf(UiElevatorListInfo.Header) +
            lifts.mapIndexed { i, lift: ElevatorInfo -> UiElevatorListInfo.Item(lift, i == 0) } + UiElevatorListInfo.Footer
        val recycler = show(adapter)

        fun lift(position: Int) = (recycler.findViewHolderForAdapterPosition(position) as ElevatorAdapter.ElevatorViewHolder).binding
        val hbf: ElevatorListItemBinding = lift(1)
        assertEquals("Hauptbahnhof", hbf.stationName.text.toString())
        assertEquals("Außer Betrieb", hbf.elevatorStateText.text.toString())
        assertEquals("Benachrichtigung aktiv", hbf.actionAbo.contentDescription)
        assertEquals("In Betrieb", lift(2).elevatorStateText.text.toString())
        assertEquals("Benachrichtigung aus", lift(2).actionAbo.contentDescription)

        hbf.actionAbo.performClick()
        (recycler.findViewHolderForAdapterPosition(3) as ElevatorAdapter.FooterViewHolder).binding.let { footer: DisruptionElevatorFooterBinding ->
            footer.elevatorSubscribe.performClick()
        }
        assertEquals(listOf("bell Hauptbahnhof", "subscribe"), taps)
    }
}
