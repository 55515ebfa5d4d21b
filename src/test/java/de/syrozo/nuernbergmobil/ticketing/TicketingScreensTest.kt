package de.syrozo.nuernbergmobil.ticketing

import android.app.Dialog
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import de.syrozo.core.registerAnnasCard
import de.syrozo.nuernbergmobil.core.braintree.PayPalActivity
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.ui.PaymentMethodsFragment
import de.syrozo.nuernbergmobil.main.InApp
import de.syrozo.nuernbergmobil.ticketing.view.model.PurchaseViewModel
import de.syrozo.nuernbergmobil.ticketing.view.model.TicketDashboardViewModel
import de.syrozo.nuernbergmobil.ticketing.view.ui.AddPaymentFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.BuyTicketFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.ChangeNameFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.MyTicketsFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.PaymentItemViewHolder
import de.syrozo.nuernbergmobil.ticketing.view.ui.PurchaseFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.TicketDashboardFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.TicketGroup
import de.syrozo.nuernbergmobil.ticketing.view.ui.TicketHistoryFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.VoucherFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.VoucherFragmentArgs
import de.syrozo.nuernbergmobil.ticketing.view.ui.widget.Counter
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.TicketingRoutes

/** The tickets tab through the app as it joins it (Hilt, the real view models, the wallet), on the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class TicketingScreensTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    private val single = "EinzelfahrkarteErwachsener_direkt_p2"

    /** What Anna pays with in the Google Pay sheet; the server was not told that it is paid. */
    private val googlePaySheet = JSONObject().put("email", "anna@example.org")
        .put("paymentMethodData", JSONObject().put("info", JSONObject().put("billingAddress", JSONObject().put("name", "Anna Muster")))).toString()

    /** Before each test, and after it for the classes that run later in the same JVM. */
    @Before
    @After
    fun clearServer() = clearTicketing()

    /** A ticket of [productId] that Anna bought before, valid for a day. */
    private fun earlierTicket(productId: String, name: String) {
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        TicketingRoutes.tickets["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"] = mutableListOf(JsonObject().apply {
            addProperty("ticketId", "T-9"); addProperty("customerCode", "6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"); addProperty("url", "ticketing/tickets/T-9")
            addProperty("orderId", "order-9"); addProperty("productId", productId); addProperty("name", name)
            addProperty("priceLevel", "A"); addProperty("cancelled", false); addProperty("validFrom", now.toString())
            addProperty("validUntil", now.plus(1, ChronoUnit.DAYS).toString()); addProperty("purchasedAt", now.toString())
        })
    }

    /** The payment list of a single ticket's purchase page and the payment methods sheet that its add item opens. */
    private fun InApp.paymentMethodsOfASingleTicket(): Pair<RecyclerView, PaymentMethodsFragment> {
        val purchase = openSingleTicket()
        val payments = purchase.findViewById<RecyclerView>(R.id.paymentList)
        // the list ignores taps while the page loads
        waitFor("the add item") { payments.findViewHolderForAdapterPosition(0) != null && purchase.findViewById<View>(R.id.buy).isEnabled }
        payments.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return payments to shown<PaymentMethodsFragment>()
    }

    /** The dialog shown now that holds the view [id]. */
    private fun InApp.dialogWith(id: Int): Dialog {
        val find = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null } }
        val shows = { ShadowDialog.getShownDialogs().map { "${it.javaClass.simpleName} ${it.isShowing} ${it.window?.decorView?.let(::texts)}" } }
        waitFor("a dialog with ${activity.resources.getResourceEntryName(id)}", shows) { find() != null }
        return find()!!
    }

    @Test
    fun ticketsTabShowsTheCatalogueAndMyTicketsAndRedeemsAVoucherFromTheMenu() {
        // A ticket Anna bought earlier, which the wallet fetches from its backend
        earlierTicket("TT_SOLO", "TagesTicket Solo")
        val (app, dashboard) = ticketsTab()
        val pager = dashboard.requireView().findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.itemCount)

        // The catalogue, grouped by product type
        val catalogue = app.shown<BuyTicketFragment>().requireView().findViewById<ExpandableListView>(R.id.expandableProductsList)
        app.waitFor("the catalogue") { (catalogue.expandableListAdapter?.groupCount ?: 0) > 0 }
        assertEquals(listOf("SINGLE", "DAY", "LONGTERM", "DEUTSCHLAND_TICKET"),
            (0 until catalogue.expandableListAdapter.groupCount).map { (catalogue.expandableListAdapter.getGroup(it) as TicketGroup).category.name })

        // My tickets, second page: the ticket is current, and the tab's badge counts it
        pager.currentItem = 1
        app.settle()
        val myTickets = app.shown<MyTicketsFragment>().requireView()
        val current = myTickets.findViewById<RecyclerView>(R.id.currentTicketsRC)
        app.waitFor("the current ticket", { app.texts(myTickets) }) { current.adapter?.itemCount == 1 }
        assertTrue(app.texts(myTickets).any { "TagesTicket Solo" in it })
        val badge = dashboard.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.badge)
        assertEquals(View.VISIBLE to "1", badge.visibility to badge.text.toString())

        // The voucher item of the buy page's menu opens the redeem dialog; a redeemed code opens its purchase
        pager.currentItem = 0
        app.settle()
        val toolbar = dashboard.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        val dashboardModel = ViewModelProvider(dashboard)[TicketDashboardViewModel::class.java]
        app.waitFor("the voucher rights") { dashboardModel.canUseVoucher() }
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        app.settle()
        val redeem = app.dialogWith(R.id.voucher)
        redeem.findViewById<EditText>(R.id.voucher)!!.setText("GUTSCHEIN-1")
        redeem.findViewById<View>(R.id.ticketingButton)!!.performClick()
        val voucher = app.shown<VoucherFragment>()
        assertEquals("R-GUTSCHEIN-1", VoucherFragmentArgs.fromBundle(voucher.requireArguments()).redemptionId)

        // The voucher's page names Anna from her account; the ticket it buys opens in the wallet
        val customer = voucher.requireView().findViewById<TextView>(R.id.customer)
        app.waitFor("the buyer", { customer.text }) { "Anna" in customer.text }
        // the page scrolls to its button; the rows of what the product lacks (a city) are hidden with their titles
        assertTrue(app.reachable(voucher.requireView().findViewById(R.id.next)))
        assertEquals(View.GONE, voucher.requireView().findViewById<View>(R.id.cityTitle).visibility)
        shadowOf(app.activity).clearNextStartedActivities()
        voucher.requireView().findViewById<View>(R.id.next).performClick()
        assertTrue(app.started().component?.className.orEmpty().startsWith("de.rendavia"))
        assertEquals(listOf("TT_SOLO", single), TicketingRoutes.tickets["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"]!!.map { it["productId"].asString })
    }

    /** The server's price for the choice; the order placed with the card ends with the ticket in the wallet. */
    @Test
    fun purchasePricesTheTicketAtTheServerAndTheOrderEndsInTheWallet() {
        registerAnnasCard()
        val (app, dashboard) = ticketsTab()
        val purchase = app.openSingleTicket()
        // the page starts with the product's default of one ticket; two of them
        val count = purchase.findViewById<Counter>(R.id.count)
        app.waitFor("the default quantity", { count.count }) { count.count == 1 }
        count.count = 2
        val price = purchase.findViewById<TextView>(R.id.price)
        app.waitFor("the price") { price.text.toString() == "€ 9.00" }

        app.buyWithCard(purchase)
        // One ticket bought: once in the wallet it is shown in the wallet's display, and My tickets lists it
        val display = app.started()
        assertTrue("$display", display.component?.className.orEmpty().startsWith("de.rendavia"))
        assertEquals(1, TicketingRoutes.tickets["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"]!!.size)
        dashboard.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        val myTickets = app.shown<MyTicketsFragment>().requireView()
        app.waitFor("the bought ticket", { app.texts(myTickets) }) {
            myTickets.findViewById<RecyclerView>(R.id.currentTicketsRC).adapter?.itemCount == 1
        }
        assertTrue(app.texts(myTickets).any { "Einzelfahrt Erwachsene" in it })
    }

    /** Only the star makes the product a favourite: the page's loading, here for another count, leaves it as it is. */
    @Test
    fun onlyTheStarMakesTheProductAFavourite() {
        val (app, _) = ticketsTab()
        val purchase = app.openSingleTicket()
        val favourite = mutableListOf<Boolean>()
        ViewModelProvider(app.shown<PurchaseFragment>())[PurchaseViewModel::class.java].isFavorite().observeForever { favourite += it }
        purchase.findViewById<Counter>(R.id.count).count = 2
        app.waitFor("the price of two") { purchase.findViewById<TextView>(R.id.price).text.toString() == "€ 9.00" }
        app.settle()
        assertEquals(listOf(false), favourite.distinct())

        val star = purchase.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        star.performIdentifierAction(R.id.favorite, 0)
        app.waitFor("the star", { favourite }) { favourite.last() }
        assertEquals(app.activity.getString(R.string.cd_favorite), star.findItem(R.id.favorite).contentDescription)
    }

    /** A buyer whose last name alone is changed on the product page is shown with it. */
    @Test
    fun changedLastNameOfTheBuyerIsShown() {
        val (app, _) = ticketsTab()
        val customer = app.openSingleTicket().findViewById<TextView>(R.id.customer)
        app.waitFor("the buyer", { customer.text }) { customer.text.toString() == "Anna Berger" }
        customer.performClick()
        app.shown<ChangeNameFragment>().binding.run {
            lastNameET.setText("Muster")
            save.performClick()
        }
        app.waitFor("the changed buyer", { customer.text }) { customer.text.toString() == "Anna Muster" }
    }

    /** The add item opens the payment methods and the provider's page; once the card is registered there, it is listed for the purchase. */
    @Test
    fun addPaymentThroughTheProvidersPage() {
        val (app, _) = ticketsTab()
        val (payments, sheet) = app.paymentMethodsOfASingleTicket()
        app.settle(1000)
        assertEquals("one sheet a tap", 1, app.fragments().filterIsInstance<PaymentMethodsFragment>().size)
        sheet.requireView().findViewById<View>(R.id.addCreditCardButton).performClick()
        val page = app.shown<AddPaymentFragment>().requireView().findViewById<WebView>(R.id.webView)
        val url = Uri.parse(shadowOf(page).lastLoadedUrl)
        assertTrue("$url", url.toString().startsWith("https://payment.example/register/"))
        // The provider registers the card (here the test), then its page redirects back into the app where the app
        // asked it to: the page closes and the new card is listed
        registerAnnasCard()
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, url.getQueryParameter("redirect")))
        app.waitFor("the card") { payments.findViewHolderForAdapterPosition(0) is PaymentItemViewHolder }
        assertEquals(null, app.showing<AddPaymentFragment>())
    }

    /** Anna, who holds no Deutschlandticket or abo, may register a direct debit: the check lets her on to the provider's page. */
    @Test
    fun directDebitOpensTheProvidersPageWithoutASubscription() {
        val (app, _) = ticketsTab()
        app.paymentMethodsOfASingleTicket().second.requireView().findViewById<View>(R.id.addSepaButton).performClick()
        val page = app.shown<AddPaymentFragment>().requireView().findViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith("https://payment.example/register/"))
    }

    /**
     * My tickets reads top to bottom (no error row, the current ticket without the empty text, the buttons
     * below the lists where a finger scrolls to them); its history lists the bought ticket, whose tap opens its PDF receipt.
     */
    @Test
    fun historyOpensTheReceiptOfABoughtTicket() {
        earlierTicket("TT_SOLO", "TagesTicket Solo")
        val (app, dashboard) = ticketsTab()
        dashboard.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        val myTickets = app.shown<MyTicketsFragment>().requireView()
        val current = myTickets.findViewById<RecyclerView>(R.id.currentTicketsRC)
        app.waitFor("the current ticket", { app.texts(myTickets) }) { current.adapter?.itemCount == 1 && "Abo kündigen" in app.texts(myTickets) }
        assertEquals(listOf(false, false, true), listOf(R.id.errorTicketsTV, R.id.currentTicketsEmpty, R.id.futureTicketsEmpty).map { myTickets.findViewById<View>(it).isShown })
        val button = myTickets.findViewById<TextView>(R.id.history)
        button.requestRectangleOnScreen(Rect(0, 0, button.width, button.height), true)
        app.settle()
        assertTrue(button.getGlobalVisibleRect(Rect()))
        assertEquals("Ticketverlauf", button.text.toString())
        button.performClick()
        val history = app.shown<TicketHistoryFragment>().requireView()
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)
        app.waitFor("the history", { app.texts(history) }) { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(app.texts(history).any { "TagesTicket Solo" in it })
        shadowOf(app.activity).clearNextStartedActivities()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val receipt = app.started()
        assertEquals("application/pdf", receipt.type)
        assertTrue(app.activity.contentResolver.openInputStream(receipt.data!!)!!.reader().readText().startsWith("%PDF"))
    }

    @Test
    fun declinedGooglePayPaymentShowsTheServersError() {
        val (app, _) = ticketsTab()
        val purchase = app.openSingleTicket()
        PaymentsClient.nextPayment = googlePaySheet
        purchase.findViewById<View>(R.id.googlePay).performClick()
        app.waitFor("the error") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && "Die Zahlung wurde abgelehnt." in app.texts(it.window!!.decorView) } == true
        }
        assertEquals(1, TicketingRoutes.openOrders["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"]!!.size)
        assertEquals(null, TicketingRoutes.tickets["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"])
    }

    /** A Google Pay sheet that its user closes ends the purchase: the button opens a new one, whose payment reaches the server. */
    @Test
    fun closedGooglePaySheetLetsTheButtonPayAgain() {
        val (app, _) = ticketsTab()
        val googlePay = app.openSingleTicket().findViewById<View>(R.id.googlePay)
        googlePay.performClick()
        app.settle()
        PaymentsClient.nextPayment = googlePaySheet
        googlePay.performClick()
        app.waitFor("the order") { TicketingRoutes.openOrders["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"]?.size == 1 }
    }

    /** PayPal's flow (Braintree) opens and comes back with its error: the stand-in's token is no Braintree token, nothing is paid. */
    @Test
    fun payPalFlowComesBackUnpaid() {
        val (app, _) = ticketsTab()
        val purchase = app.openSingleTicket()
        app.waitFor("the payment ways") { purchase.findViewById<View>(R.id.paypal).isEnabled }
        shadowOf(app.activity).clearNextStartedActivities()
        purchase.findViewById<View>(R.id.paypal).performClick()
        val flow = app.started()
        assertEquals(PayPalActivity::class.java.name, flow.component?.className)
        val paypal = Robolectric.buildActivity(PayPalActivity::class.java, flow).setup().get()
        app.waitFor("PayPal's answer") { paypal.isFinishing }
        shadowOf(app.activity).receiveResult(flow, shadowOf(paypal).resultCode, shadowOf(paypal).resultIntent)
        app.waitFor("the error") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(null, TicketingRoutes.tickets["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"])
    }

    @Test
    fun similarOrderDialogBuysTheTicketAnyway() {
        registerAnnasCard()
        earlierTicket(single, "Einzelfahrt Erwachsene")
        val (app, _) = ticketsTab()
        app.buyWithCard(app.openSingleTicket())
        app.dialogWith(R.id.showTicket).findViewById<View>(R.id.buyTicket).performClick()
        app.started()
        assertEquals(2, TicketingRoutes.tickets["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"]!!.size)
    }

    @Test
    fun openOrderDialogLeadsToMyTickets() {
        registerAnnasCard()
        TicketingRoutes.openOrders["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"] = mutableListOf("order-0")
        val (app, _) = ticketsTab()
        app.buyWithCard(app.openSingleTicket())
        app.dialogWith(R.id.buyTicket).findViewById<View>(R.id.cancel).performClick()
        app.shown<MyTicketsFragment>()
        assertEquals(1, app.shown<TicketDashboardFragment>().requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals(null, TicketingRoutes.tickets["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"])
    }
}
