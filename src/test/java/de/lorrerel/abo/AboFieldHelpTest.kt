/*
 * AboFieldHelpTest drives the subscription registration UI under Robolectric. It opens the help
 * sheet directly and checks its text, taps the info icon and the birth-date field on the live form
 * to see which dialogs open, and types key events into the e-ticket field to check its dash
 * formatting. It waits on conditions with waitUntil and runs the main looper by hand so that
 * posted UI work takes effect.
 */
package de.lorrerel.abo

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.ui.detailedinfo.ui.AboDetailedInformationFragment
import de.lorrerel.abo.feature.abo.ui.detailedinfo.ui.AboDetailedInformationFragmentArgs
import de.lorrerel.abo.feature.abo.ui.registration.AboInputField
import de.lorrerel.abo.feature.abo.ui.registration.AboRegistrationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AboFieldHelpTest {

    /** Field help: the sheet explains the field it was opened for. */
    @Test
    fun helpSheetExplainsTheChosenField() {
        // setup() brings the activity to the resumed state, so a fragment can be shown at once.
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val sheet = AboDetailedInformationFragment().apply {
            arguments = AboDetailedInformationFragmentArgs(AboType.VagAbo, AboInputField.VagAboCustomerNumber).toBundle()
        }
        sheet.show(activity.supportFragmentManager, "help")
        // show commits asynchronously, so the test waits until the sheet's view exists before
        // reading its text.
        waitUntil { sheet.view != null }
        val text = sheet.requireView().requireViewById<TextView>(R.id.text_view_info).text.toString()
        // The sheet's text must match exactly the description string for the VAG customer-number
        // field it was given in its arguments.
        assertEquals(activity.getString(R.string.abo_description_vag_customer_number), text)
    }

    /** On the form: a tap on the field's info icon opens its help, a tap on the birth date opens the picker. */
    @Test
    fun infoIconAndBirthDateOpenByATap() {
        AboTestEnv.start().userId = ANNA
        // The cast assumes the graph's start destination is the registration form; any other
        // screen fails here with a ClassCastException.
        val activity = NavHostActivity.launch(R.xml.abo_nav_graph)
        val registration = activity.current as AboRegistrationFragment
        fun shown(id: Int): View? = registration.view?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewById<View>(id)
            ?.takeIf { it.isShown }
        // Only dialog fragments that already have a view count, so a dialog that has been added
        // but not yet created is not matched.
        fun dialogs() = activity.navHost.childFragmentManager.fragments.filter { it is DialogFragment && it.view != null }
        waitUntil { shown(R.id.date_text) != null }
        registration.onVagAboInputTypeSelected(AboInputField.VagAboCustomerNumber)
        // Selecting the customer-number input type is what brings up the field that carries the
        // info icon, so the test waits for that icon to be shown.
        waitUntil { shown(R.id.icon_info) != null }

        // Scrolled down to the fields, as a user does; the scroll button hides there.
        registration.requireView().findViewById<NestedScrollView>(R.id.nested_scroll_view).run { scrollTo(0, getChildAt(0).height) }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        touch(shown(R.id.icon_info)!!)
        waitUntil { dialogs().any { it is AboDetailedInformationFragment } }
        (dialogs().single() as DialogFragment).dismissNow()

        touch(shown(R.id.date_text)!!)
        waitUntil { dialogs().any { it is MaterialDatePicker<*> } }
    }

    /** The e-ticket number as typed: after a deleted dash the next digit keeps its place behind the dash again. */
    @Test
    fun eticketNumberKeepsTheDigitTypedAfterADeletedDash() {
        AboTestEnv.start().userId = ANNA
        val activity = NavHostActivity.launch(R.xml.abo_nav_graph)
        val registration = activity.current as AboRegistrationFragment
        waitUntil { registration.view?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewById<View>(R.id.date_text) != null }
        registration.onVagAboInputTypeSelected(AboInputField.EticketNumber)
        // The field is found by its talkback description because several rows share the edit_text
        // id.
        val label = activity.getString(R.string.abo_input_hint_vag_abo_number_talkback)
        fun field() = registration.requireView().findViewById<RecyclerView>(R.id.recycler_view).children
            .mapNotNull { it.findViewById<EditText>(R.id.edit_text) }.firstOrNull { it.contentDescription == label }
        waitUntil { field() != null }

        // The touch gives the field focus, so key events sent to the activity reach it.
        touch(field()!!)
        fun type(vararg keys: Int) = keys.forEach { code ->
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            ShadowLooper.idleMainLooper()
        }
        type(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2)
        // After two digits the field adds a dash by itself: typing 1 and 2 shows "12-".
        assertEquals("12-", field()!!.text.toString())
        type(KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_3)
        // After DEL and then 3, the text is "12-3": the new digit sits behind the dash again.
        assertEquals("12-3", field()!!.text.toString())
    }
}
