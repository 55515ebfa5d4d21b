package de.syrozo.nuernbergmobil.ticketing

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wallet.PaymentsClient
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.main.InApp
import de.syrozo.nuernbergmobil.ticketing.view.ui.BuyTicketFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.PaymentItemViewHolder
import de.syrozo.nuernbergmobil.ticketing.view.ui.PurchaseFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.TicketDashboardFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.TicketingRoutes

// Anna's purchase of a ticket through the tickets tab (InApp), on the stand-in ticketing server.

/** Empties the ticketing server: no tickets, vouchers, payment methods, open orders or paid payments; no Google Pay payment. */
fun clearTicketing() = synchronized(TicketingRoutes) {
    PaymentsClient.nextPayment = null
    TicketingRoutes.tickets.clear()
    TicketingRoutes.redeemed.clear()
    TicketingRoutes.paymentMethods.clear()
    TicketingRoutes.openOrders.clear()
    TicketingRoutes.paidNonces.clear()
}

/** The app with Anna signed in, on its tickets tab. */
fun ticketsTab(): Pair<InApp, TicketDashboardFragment> {
    val app = InApp().apply { signIn() }
    app.tabs.selectedItemId = de.torvero.vag.R.id.tabTicket
    return app to app.shown<TicketDashboardFragment>()
}

/**
 * The purchase page of the catalogue's single ticket, at price level B (the spinner's first row is its hint), once
 * the server's price for it has come: the page asks for it only after a pause, and an order tapped while the price
 * is still to come does nothing.
 */
fun InApp.openSingleTicket(): View {
    val catalogue = shown<BuyTicketFragment>().requireView().findViewById<ExpandableListView>(R.id.expandableProductsList)
    waitFor("the catalogue") { (catalogue.expandableListAdapter?.groupCount ?: 0) > 0 }
    catalogue.expandGroup(0)
    catalogue.performItemClick(null, catalogue.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0)
    val view = shown<PurchaseFragment>().requireView()
    val levels = view.findViewById<Spinner>(R.id.priceLevel)
    waitFor("the price levels") { levels.count > 2 }
    levels.setSelection(2)
    val price = view.findViewById<TextView>(R.id.price)
    waitFor("the price of level B", { price.text }) { price.text.toString() == "€ 4.50" }
    return view
}

/**
 * Chooses the registered card of the payment list, taps Buy and confirms. Buy is enabled once the price has come,
 * but the order checks the buyer's name only at the tap (without it, it shows a message and orders nothing): the
 * name the account hands over is waited for too. The list's first row is the add item until the card is listed.
 */
fun InApp.buyWithCard(purchase: View) {
    val payments = purchase.findViewById<RecyclerView>(R.id.paymentList)
    val customer = purchase.findViewById<TextView>(R.id.customer)
    waitFor("the card and the buyer", { customer.text }) {
        payments.findViewHolderForAdapterPosition(0) is PaymentItemViewHolder && purchase.findViewById<View>(R.id.buy).isEnabled && "Anna" in customer.text
    }
    payments.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    settle()
    purchase.findViewById<View>(R.id.buy).performClick()
    shadowOf(activity).clearNextStartedActivities()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    settle()
}

/** The activity the app starts next: the ticket display for a ticket bought alone, or the viewer of a receipt. */
fun InApp.started(): Intent {
    var started: Intent? = null
    waitFor("the started activity") {
        started = shadowOf(activity).nextStartedActivity; started != null
    }
    return started!!
}

/** Scrolls [view] into sight in the scroll containers that hold it, as the start's tap does; whether it is then on screen. */
fun InApp.reachable(view: View): Boolean {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    settle(100)
    return view.getGlobalVisibleRect(Rect())
}
