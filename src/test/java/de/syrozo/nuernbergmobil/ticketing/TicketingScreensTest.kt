package de.syrozo.nuernbergmobil.ticketing

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.ticketing.view.model.TicketDashboardViewModel
import de.syrozo.nuernbergmobil.ticketing.view.ui.BuyTicketFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.MyTicketsFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.PurchaseFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.TicketDashboardFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.TicketGroup
import de.syrozo.nuernbergmobil.ticketing.view.ui.VoucherFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.VoucherFragmentArgs
import de.syrozo.nuernbergmobil.ticketing.view.ui.widget.Counter
import de.torvero.common.repository.AuthRepository
import de.torvero.vag.AppApplication
import de.torvero.vag.main.MainActivity
import de.torvero.vag.start.StartApp
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.TicketingRoutes

/** The tickets tab through the app as it joins it (Hilt, the real view models), on the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class TicketingScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartApp.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stopServer()
    }

    @Before
    fun clearServer() {
        TicketingRoutes.tickets.clear()
        TicketingRoutes.redeemed.clear()
        TicketingRoutes.paymentMethods.clear()
        TicketingRoutes.openOrders.clear()
        TicketingRoutes.paidNonces.clear()
    }

    private fun settle(millis: Long = 600) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((millis / 100).toInt()) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    /** Settles until [condition] holds; fails after ten seconds. */
    private fun <T> until(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            get()?.let { return it }
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            settle(200)
        }
    }

    /** Signs in the app's own session (the one AppApplication hands its modules) as Anna. */
    private fun signInAnna() {
        val app = RuntimeEnvironment.getApplication() as AppApplication
        val host = AppApplication::class.java.getDeclaredField("moduleHost").apply { isAccessible = true }.get(app)
        val auth = host.javaClass.getDeclaredField("authRepository").apply { isAccessible = true }.get(host) as AuthRepository
        // after the anonymous session the repository starts by itself, which would overwrite an earlier sign-in
        until("the anonymous session") { auth.currentToken() }
        runBlocking { withTimeout(10_000) { auth.login("anna@example.org", "Geheim123!").first().getOrThrow() } }
        until("the signed-in session") { auth.isLoggedIn().takeIf { it } }
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    private inline fun <reified F : Fragment> FragmentActivity.shown(): F =
        until(F::class.java.simpleName) { fragments(this).filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null } }

    /** MainActivity on its tickets tab. */
    private fun openTicketsTab(): Pair<MainActivity, TicketDashboardFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.findViewById<BottomNavigationView>(de.torvero.vag.R.id.bottomNavigationView).selectedItemId = de.torvero.vag.R.id.tabTicket
        return main to main.shown<TicketDashboardFragment>()
    }

    @Test
    fun ticketsTabShowsTheCatalogueAndMyTicketsAndRedeemsAVoucherFromTheMenu() {
        // A ticket Anna bought earlier; the app's wallet, on port 443 of this machine, can't fetch it
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        TicketingRoutes.tickets["user-anna"] = mutableListOf(JsonObject().apply {
            addProperty("ticketId", "T-9"); addProperty("customerCode", "user-anna"); addProperty("url", "ticketing/tickets/T-9")
            addProperty("orderId", "order-9"); addProperty("productId", "TT_SOLO"); addProperty("name", "TagesTicket Solo")
            addProperty("priceLevel", "A"); addProperty("cancelled", false); addProperty("validFrom", now.toString())
            addProperty("validUntil", now.plus(1, ChronoUnit.DAYS).toString()); addProperty("purchasedAt", now.toString())
        })
        signInAnna()
        val (main, dashboard) = openTicketsTab()
        val pager = dashboard.requireView().findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.itemCount)

        // The catalogue, grouped by product type
        val buy = main.shown<BuyTicketFragment>()
        val catalogue = buy.requireView().findViewById<ExpandableListView>(R.id.expandableProductsList)
        until("the catalogue") { catalogue.expandableListAdapter?.groupCount?.takeIf { it > 0 } }
        assertEquals(listOf("SINGLE", "DAY", "LONGTERM", "DEUTSCHLAND_TICKET"),
            (0 until catalogue.expandableListAdapter.groupCount).map { (catalogue.expandableListAdapter.getGroup(it) as TicketGroup).category.name })

        // My tickets, second page
        pager.currentItem = 1
        settle()
        val myTickets = main.shown<MyTicketsFragment>().requireView()
        until("the failed ticket") { myTickets.findViewById<View>(R.id.errorTicketsGroup).takeIf { it.visibility == View.VISIBLE } }
        val badge = dashboard.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.badge)
        assertEquals(View.VISIBLE to "1", badge.visibility to badge.text.toString())

        // The voucher item of the buy page's menu opens the redeem dialog; a redeemed code opens its purchase
        pager.currentItem = 0
        settle()
        val toolbar = dashboard.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        val dashboardModel = ViewModelProvider(dashboard)[TicketDashboardViewModel::class.java]
        until("the voucher rights") { dashboardModel.canUseVoucher().takeIf { it } }
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        settle()
        val redeem = until("the voucher dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        redeem.findViewById<EditText>(R.id.voucher)!!.setText("GUTSCHEIN-1")
        redeem.findViewById<View>(R.id.ticketingButton)!!.performClick()
        val voucher = main.shown<VoucherFragment>()
        assertEquals("R-GUTSCHEIN-1", VoucherFragmentArgs.fromBundle(voucher.requireArguments()).redemptionId)
    }

    @Test
    fun purchaseScreenPricesTheChosenTicketAtTheServer() {
        signInAnna()
        val (main, _) = openTicketsTab()
        val catalogue = main.shown<BuyTicketFragment>().requireView().findViewById<ExpandableListView>(R.id.expandableProductsList)
        until("the catalogue") { catalogue.expandableListAdapter?.groupCount?.takeIf { it > 0 } }
        catalogue.expandGroup(0)
        catalogue.performItemClick(null, catalogue.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0)

        val purchase = main.shown<PurchaseFragment>()
        val view = purchase.requireView()
        // Price level B (the spinner's first row is its hint): the server's price for one ticket
        until("the price levels") { view.findViewById<Spinner>(R.id.priceLevel).takeIf { it.count > 2 } }.setSelection(2)
        settle()
        // two tickets
        view.findViewById<Counter>(R.id.count).count = 2
        val price = view.findViewById<TextView>(R.id.price)
        until("the price") { price.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("€ 9.00", price.text.toString())
    }
}
