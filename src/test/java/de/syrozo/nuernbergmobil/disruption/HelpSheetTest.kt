/*
 * Tests the disruption details sheet in a bare Robolectric activity instead of the app shell.
 * SheetHostActivity is the sheet's Hilt component source: its fragment component builder ignores
 * the fragment and returns a SheetComponent, whose injector gives the sheet an empty first
 * dependency and the activity's RecordingDisruptionDelegate. open builds the host, shows a sheet
 * made with navRequired and settles. Each test then checks the button's label, clicks it, and
 * checks both the delegate's recorded calls and that the sheet is no longer added. The shared
 * environment is stopped after every test.
 */
package de.syrozo.nuernbergmobil.disruption

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.disruption.view.ui.DisruptionDetailsFragment
import de.syrozo.nuernbergmobil.disruption.view.ui.DisruptionDetailsFragment_GeneratedInjector
import de.syrozo.nuernbergmobil.disruption.view.ui.DisruptionDetailsFragment_MembersInjector
import de.torvero.common.ui.util.show
import java.util.Optional
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The help sheet: what the traffic-light colours mean, and the way to the departures. The
 * app's Dagger component comes with the app shell, so this host hands the sheet its fields through
 * the sheet's own generated injector.
 */
@RunWith(RobolectricTestRunner::class)
class HelpSheetTest {
    private val env = DisruptionTestEnv()

    @After
    fun tearDown() = env.stop()

    /**
     * Implementing GeneratedComponentManager lets the sheet's Hilt lookup of its host component
     * land on this activity rather than on an app component.
     */
    class SheetHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        val delegate = RecordingDisruptionDelegate()

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The Material theme is set before super.onCreate so it is already in place when the
            // sheet's Material views inflate.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
                // Every build returns a new SheetComponent, whatever fragment was passed in.
                override fun build(): FragmentComponent = SheetComponent()
            }
        }

        inner class SheetComponent : FragmentComponent, DisruptionDetailsFragment_GeneratedInjector {
            override fun injectDisruptionDetailsFragment(disruptionDetailsFragment: DisruptionDetailsFragment) {
                // The second provider hands over the host's delegate, so whatever the sheet asks
                // of it shows up in delegate.calls.
                DisruptionDetailsFragment_MembersInjector.create({ Optional.empty() }, { Optional.of(delegate) })
                    .injectMembers(disruptionDetailsFragment)
            }
        }
    }

    private fun open(navRequired: Boolean): Pair<SheetHostActivity, DisruptionDetailsFragment> {
        val host = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()
        val sheet = DisruptionDetailsFragment.newInstance(navRequired)
        host.supportFragmentManager.show(sheet)
        // Settling runs the pending show transaction, so requireView finds the inflated layout.
        env.settle(50)
        return host to sheet
    }

    @Test
    fun fromTheLineListTheSheetLeadsToTheDepartures() {
        val (host, sheet) = open(navRequired = true)
        val button = sheet.requireView().findViewById<TextView>(R.id.button)
        assertEquals("Zu den Abfahrten", button.text.toString())

        button.performClick()
        // With navRequired true, one click should give exactly one "departure" call; the sheet
        // then closes itself.
        env.waitFor("the departures") { host.delegate.calls == listOf("departure") }
        env.waitFor("the sheet to close") { !sheet.isAdded }
    }

    @Test
    fun otherwiseItOnlyCloses() {
        val (host, sheet) = open(navRequired = false)
        val button = sheet.requireView().findViewById<TextView>(R.id.button)
        assertEquals("Weiter", button.text.toString())

        button.performClick()
        env.waitFor("the sheet to close") { !sheet.isAdded }
        // Checked after the close: with navRequired false the sheet closes without any delegate
        // call.
        assertTrue(host.delegate.calls.isEmpty())
    }
}
