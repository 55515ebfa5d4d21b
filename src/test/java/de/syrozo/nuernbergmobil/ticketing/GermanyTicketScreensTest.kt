package de.syrozo.nuernbergmobil.ticketing

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.view.ui.MonthYearPickerDialog
import de.syrozo.nuernbergmobil.main.InApp
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui.GermanyTicketInfoFragment
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui.GermanyTicketOverviewFragment
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui.IbanFragment
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui.ImageInfoFragment
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui.LegalGuardianFragment
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui.TicketConfigFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.BuyTicketFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.TicketDashboardFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.TicketGroup
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.TicketingRoutes

/** The Deutschlandticket wizard through the app as it joins it, from the catalogue to the ticket in the wallet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class GermanyTicketScreensTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    private val iban = "DE89370400440532013000"

    /** Types into a field and lets the screen render the state it leads to (a render writes every field back). */
    private fun InApp.type(screen: View, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text).also { settle(300) }

    private fun InApp.next(screen: View) {
        val next = screen.findViewById<View>(R.id.next)
        waitFor("the next step", { fragments().lastOrNull()?.javaClass?.simpleName }) { next.isShown && next.isEnabled }
        assertTrue("the next step in reach", reachable(next))
        next.performClick()
        settle()
    }

    /** The step that the page's indicator shows: its last numbered circle. */
    private fun InApp.step(screen: View) = texts(screen.findViewById<View>(R.id.step)).last { it.isNotEmpty() }

    /** The Tickets tab's catalogue with the Deutschlandticket's group open, and the flat position of its row. */
    private fun InApp.deutschlandticketRow(): Pair<ExpandableListView, Int> {
        tabs.selectedItemId = de.torvero.vag.R.id.tabTicket
        val catalogue = shown<BuyTicketFragment>().requireView().findViewById<ExpandableListView>(R.id.expandableProductsList)
        waitFor("the catalogue") { (catalogue.expandableListAdapter?.groupCount ?: 0) > 3 }
        val group = (0 until catalogue.expandableListAdapter.groupCount)
            .first { (catalogue.expandableListAdapter.getGroup(it) as TicketGroup).category.name == "DEUTSCHLAND_TICKET" }
        val child = (catalogue.expandableListAdapter.getGroup(group) as TicketGroup).ticketsList.indexOfFirst { it.id == "Deutschlandticket" }
        catalogue.expandGroup(group)
        settle()
        return catalogue to catalogue.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child))
    }

    /** Anna's tickets, open orders (one would stop the purchase with its warning) and paid IBANs: none before the test, none left after. */
    @Before
    @After
    fun clearServer() = synchronized(TicketingRoutes) {
        TicketingRoutes.tickets.clear()
        TicketingRoutes.openOrders.clear()
        TicketingRoutes.paidNonces.clear()
    }

    @Test
    fun wizardLeadsFromInfoAndPriceThroughGuardianAndIbanToTheTicket() {
        synchronized(TicketingRoutes) { TicketingRoutes.paidNonces.add(iban) }
        val app = InApp().apply { signIn() }

        // The catalogue's Deutschlandticket opens its info page, with the price of today (the increase of 2025 is in force)
        val (catalogue, row) = app.deutschlandticketRow()
        // the catalogue scrolls to its last entry and to the Deutschlandticket banner below it, which has its words
        assertTrue(app.reachable(catalogue.getChildAt(catalogue.childCount - 1)))
        val banner = app.shown<BuyTicketFragment>().requireView().findViewById<View>(R.id.specialOffer)
        assertTrue(app.reachable(banner) && "Deutschlandticket" in app.texts(banner))
        catalogue.performItemClick(null, row, 0)
        val info = app.shown<GermanyTicketInfoFragment>().requireView()
        assertEquals("€ 58.00", info.findViewById<TextView>(R.id.germanyTicketPrice).text.toString())
        app.next(info)

        // Start month from the picker, with a legal guardian
        val config = app.shown<TicketConfigFragment>().requireView()
        assertEquals("1", app.step(config))
        val validFrom = config.findViewById<View>(R.id.validFrom)
        app.waitFor("the start months", { config.findViewById<View>(R.id.loading).isShown to config.findViewById<TextView>(R.id.personalDetailsTV).text }) {
            validFrom.hasOnClickListeners()
        }
        validFrom.performClick()
        app.settle()
        val picker = app.fragments().filterIsInstance<MonthYearPickerDialog>().single()
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle()
        config.findViewById<android.widget.CompoundButton>(R.id.legalGuardian).isChecked = true
        app.next(config)

        // The guardian must be of age
        val guardian = app.shown<LegalGuardianFragment>().requireView()
        guardian.findViewById<Spinner>(R.id.titleSpinner).setSelection(1)
        app.type(guardian, R.id.firstnameEditText, "Gerda")
        app.type(guardian, R.id.lastnameEditText, "Berger")
        app.type(guardian, R.id.birthdayEditText, "01012015")
        assertTrue(guardian.findViewById<TextInputLayout>(R.id.birthdayLayout).error?.isNotEmpty() == true)
        app.type(guardian, R.id.birthdayEditText, "01011965")
        assertEquals(null, guardian.findViewById<TextInputLayout>(R.id.birthdayLayout).error)
        app.type(guardian, R.id.emailEditText, "gerda@example.org")
        app.type(guardian, R.id.streetEditText, "Königstraße")
        app.type(guardian, R.id.streetNumberEditText, "12")
        app.type(guardian, R.id.postalEditText, "90402")
        app.type(guardian, R.id.cityEditText, "Nürnberg")
        val countries = guardian.findViewById<Spinner>(R.id.countrySpinner)
        app.waitFor("the countries") { countries.count > 1 }
        countries.setSelection(1)
        app.settle()
        app.next(guardian)

        // IBAN and the SEPA mandate
        val sepa = app.shown<IbanFragment>().requireView()
        assertEquals("2", app.step(sepa))
        app.type(sepa, R.id.ibanET, "DE00123")
        app.type(sepa, R.id.accountHolderFirstName, "Anna")
        app.type(sepa, R.id.accountHolderLastName, "Berger")
        sepa.findViewById<android.widget.CompoundButton>(R.id.grantSepaMandate).isChecked = true
        app.settle()
        // an invalid IBAN keeps the page and says why
        sepa.findViewById<View>(R.id.next).performClick()
        val ibanError = sepa.findViewById<TextView>(R.id.ibanError)
        assertTrue(ibanError.isShown && ibanError.text.isNotEmpty())
        app.type(sepa, R.id.ibanET, iban)
        app.next(sepa)

        // No photo
        val photo = app.shown<ImageInfoFragment>().requireView()
        assertEquals("3", app.step(photo))
        photo.findViewById<android.widget.CompoundButton>(R.id.withoutImage).isChecked = true
        app.settle()
        app.next(photo)

        // The overview prices the order at the server and buys it; the ticket lands in the wallet and the tickets tab
        val overview = app.shown<GermanyTicketOverviewFragment>().requireView()
        val buy = overview.findViewById<View>(R.id.buyButton)
        app.waitFor("the overview", { app.texts(overview) }) { buy.isEnabled }
        assertEquals("4", app.step(overview))
        assertTrue(app.reachable(buy))
        assertTrue(app.texts(overview).toString(), app.texts(overview).any { "Gerda Berger" in it })
        shadowOf(app.activity).clearNextStartedActivities()
        buy.performClick()
        app.waitFor("the tickets tab", { app.fragments().map { it.javaClass.simpleName } + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { app.texts(it.window!!.decorView) } }) {
            app.showing<TicketDashboardFragment>() != null
        }
        assertEquals(1, TicketingRoutes.tickets["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"]!!.size)
    }

    /** The start month's picker, open as the screen turns (the activity is made anew), closes; the app shows its tabs again. */
    @Test
    fun theStartMonthsPickerClosesWhenTheScreenTurns() {
        val app = InApp().apply { signIn() }
        val (catalogue, row) = app.deutschlandticketRow()
        catalogue.performItemClick(null, row, 0)
        app.next(app.shown<GermanyTicketInfoFragment>().requireView())
        val validFrom = app.shown<TicketConfigFragment>().requireView().findViewById<View>(R.id.validFrom)
        app.waitFor("the start months") { validFrom.hasOnClickListeners() }
        validFrom.performClick()
        app.waitFor("the picker") { app.showing<MonthYearPickerDialog>() != null }

        app.controller.recreate()
        app.settle()
        assertTrue(app.controller.get().findViewById<View>(de.torvero.vag.R.id.bottomNavigationView).isShown)
        assertEquals(listOf<MonthYearPickerDialog>(), app.fragments(app.controller.get().supportFragmentManager).filterIsInstance<MonthYearPickerDialog>())
    }
}
