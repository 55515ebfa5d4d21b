/*
 * Opens the account tab signed out, taps the public-transport entry on the sign-up choice screen,
 * and checks that the info page's two links start view intents. Each tap is read back with
 * Robolectric's nextStartedActivity, which takes the oldest recorded started intent off the queue.
 * The two checks therefore see the two taps in order.
 */
package de.syrozo.nuernbergmobil.account

import android.content.Intent
import de.syrozo.nuernbergmobil.main.InApp
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.ui.PublicTransportInfoFragment
import de.syrozo.nuernbergmobil.account.view.ui.RegisterLoginFragment
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** In the app's account tab: the public-transport info page opens its pages in the browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class PublicTransportInfoTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    @Test
    fun theInfoPageOpensTheNetworkPlanInTheDeviceLanguageAndTheTariffRules() {
        val app = InApp()
        val navigation = app.account()
        app.waitFor("the sign-up choice") { navigation.currentDestination?.id == R.id.registerLoginFragment }
        app.shown<RegisterLoginFragment>().binding.accountInfo.publicTransport.performClick()
        app.waitFor("the info page") { navigation.currentDestination?.id == R.id.publicTransportInfoFragment }

        // A local function, not a value, so each call takes the next recorded intent. If a tap
        // started nothing, returning the missing intent as a non-null Intent makes the test fail.
        fun opened(): Intent = shadowOf(app.activity).nextStartedActivity
        val page = app.shown<PublicTransportInfoFragment>().binding
        page.networkPlan.performClick()
        // The device speaks English here, so the plan opens on the English page.
        assertEquals(Intent.ACTION_VIEW to "https://www.operator.example/en/transport-network/networkplans", opened().let { it.action to it.dataString })
        page.tariff.performClick()
        assertEquals("https://www.vgn.de/regelungen", opened().dataString)
    }
}
