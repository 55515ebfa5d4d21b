package de.syrozo.nuernbergmobil.main

import androidx.navigation.NavController
import androidx.navigation.Navigation
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.ui.LoginFragment
import de.torvero.vag.start.MainScreen

/**
 * The app as its user has it ([MainScreen]), with the navigation of its tabs and the sign-in through the account tab.
 */
class InApp : MainScreen() {
    /** Selects the tab [tabId] of the bottom navigation and gives the navigation of its container [containerId]. */
    fun tab(tabId: Int, containerId: Int): NavController {
        tabs.selectedItemId = tabId
        settle()
        return Navigation.findNavController(activity, containerId)
    }

    fun account() = tab(de.torvero.vag.R.id.tabAccount, de.torvero.vag.R.id.accountContainer)

    /** Signs in through the account tab's login screen, as a user does; ends on the account screen. */
    fun signIn(email: String = "anna@example.org", password: String = "Geheim123!"): NavController {
        val navigation = account()
        waitFor("the sign-up choice") { navigation.currentDestination?.id == R.id.registerLoginFragment }
        navigation.navigate(R.id.showLogin)
        settle()
        shown<LoginFragment>().binding.run {
            usernameET.setText(email)
            passwordET.setText(password)
            login.performClick()
        }
        waitFor("the account screen") { navigation.currentDestination?.id == R.id.accountFragment }
        settle()
        return navigation
    }
}
