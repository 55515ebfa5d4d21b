package de.syrozo.nuernbergmobil.account

import de.syrozo.core.registerAnnasCard
import de.syrozo.nuernbergmobil.main.InApp
import de.syrozo.nuernbergmobil.R
import androidx.navigation.fragment.NavHostFragment
import de.syrozo.nuernbergmobil.account.view.ui.AccountFragment
import de.syrozo.nuernbergmobil.account.view.ui.AccountModalFragment
import de.syrozo.nuernbergmobil.account.view.ui.CompanyAccountFragment
import de.syrozo.nuernbergmobil.account.view.ui.PersonalDataFragment
import de.torvero.common.ui.util.show
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.AccountRoutes
import stubs.TicketingRoutes

/** In the app's account tab: the abo link, the Deutschlandticket entry, and the company account (bmm) behind the user check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class CompanyAccountTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    @After
    fun tearDown() {
        TicketingRoutes.paymentMethods.remove("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a")
    }

    @Test
    fun aboLinkAndCompanyAccountBehindTheUserCheck() {
        // Anna has a payment method, so the user check lets the company account (bmm) open below.
        registerAnnasCard()
        val app = InApp()
        val navigation = app.signIn()
        val section = app.shown<AccountFragment>().binding.accountConnectPlus
        section.wrapper.performClick()
        app.settle()
        // Anna has no Deutschlandticket subscription, so its entry stays hidden in the open section.
        assertFalse(section.dtAbo.isShown)

        section.abo.performClick()
        app.waitFor("the abo screen") { navigation.currentDestination?.id == R.id.aboFragment }
        navigation.popBackStack()
        app.waitFor("the account again") { navigation.currentDestination?.id == R.id.accountFragment }

        app.shown<AccountFragment>().binding.accountConnectPlus.companyAccount.performClick()
        app.waitFor("the company account screen", { app.fragments().filter { it.isResumed }.map { it.javaClass.simpleName } }) { navigation.currentDestination?.id == R.id.bmmFragment }
    }

    /** Asked on the company account's way for her missing birth date, Anna saves it and the way goes on to the company account. */
    @Test
    fun companyAccountGoesOnOnceTheMissingDataIsSaved() {
        registerAnnasCard()
        val before = AccountRoutes.profiles.getValue("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a")
        AccountRoutes.profiles["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"] = before.deepCopy().apply { remove("birthdate") }
        try {
            val app = InApp()
            app.signIn()
            app.activity.supportFragmentManager.show(AccountModalFragment.newInstance(R.id.companyAccountFragment))
            val company = app.shown<CompanyAccountFragment>()
            company.binding.firma.performClick()
            app.shown<PersonalDataFragment>().binding.run {
                birthday.setText("17.05.1990")
                app.waitFor("the complete form") { nextButton.isEnabled }
                nextButton.performClick()
            }
            app.waitFor("the company account") { NavHostFragment.findNavController(company).currentDestination?.id == R.id.bmmFragment }
        } finally {
            AccountRoutes.profiles["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"] = before
        }
    }
}
